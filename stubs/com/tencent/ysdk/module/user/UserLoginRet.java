// Stand-in for Tencent YSDK (com.tencent.ysdk): a login result (flag 0 and ret 0 = logged in; platform 1 QQ, 2 WX).
package com.tencent.ysdk.module.user;

public class UserLoginRet {
	public int flag;
	public int ret;
	public int platform;
	public String open_id;
	public String pf;
	public String pf_key;
	private final String accessToken;
	private final String payToken;

	public UserLoginRet(String accessToken, String payToken) {
		this.accessToken = accessToken;
		this.payToken = payToken;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public String getPayToken() {
		return payToken;
	}

	@Override
	public String toString() {
		return "flag=" + flag + " platform=" + platform + " open_id=" + open_id;
	}
}
