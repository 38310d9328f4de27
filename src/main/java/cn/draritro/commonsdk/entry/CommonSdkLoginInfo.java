package cn.draritro.commonsdk.entry;

/** What the game gives at login (nothing is read from it yet). */
public class CommonSdkLoginInfo {
}
