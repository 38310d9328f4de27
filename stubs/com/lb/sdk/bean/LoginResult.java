// Stand-in for the LieBao game SDK (com.lb.sdk): the sign-in result.
package com.lb.sdk.bean;

public class LoginResult extends Response {
	private final String username, logintime, sign;

	public LoginResult(int code, String username, String logintime, String sign) {
		super(code);
		this.username = username;
		this.logintime = logintime;
		this.sign = sign;
	}

	public String getUsername() {
		return username;
	}

	public String getLogintime() {
		return logintime;
	}

	public String getSign() {
		return sign;
	}
}
