package cn.draritro.sdk.entry;

/**
 * 当前登录会话
 */
public class Session {
	public int sessionId;
	public String userName;
	public String password;
	public String newPassword;
	public String mobile;
	public String sign;
	public String timestamp;
	public String oldId;
	public String gmUrl;
	public String realNameUrl;
	public int chargeLimit;
	public int realNameStatus;
	public int loginRealNameCfg;
	public int chargeLimitViewCfg;
	public int phoneBindCfg;
	public int phoneBindPromptTimes;
	public int age;
	public int autoLogin;
	public boolean isPhoneReg;
}
