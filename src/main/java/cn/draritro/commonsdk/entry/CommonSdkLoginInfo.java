package cn.draritro.commonsdk.entry;

/** 游戏登录时传入的参数（目前未读取任何内容） */
public class CommonSdkLoginInfo {
}
