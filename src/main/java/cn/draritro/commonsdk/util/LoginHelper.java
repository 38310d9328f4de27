package cn.draritro.commonsdk.util;

/** SandglassSdk 中声明，尚未使用 */
public class LoginHelper {
}
