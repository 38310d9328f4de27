package cn.draritro.commonsdk.entry;

/** A QQ / WeChat login. */
public class QQuserInfo {

	public String openid;
	public String accessToken;
	public String payToken;
	public String pf;
	public String pkey;
	/** "qq" or "wx" */
	public String loginType;
}
