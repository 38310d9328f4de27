package cn.draritro.commonsdk.util;

/** Declared by SandglassSdk, not used yet. */
public class LoginHelper {
}
