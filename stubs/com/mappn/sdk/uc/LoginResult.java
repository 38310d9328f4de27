// Stand-in for the Gfan game SDK (com.mappn.sdk): a login result (type Common or Quick = signed in).
package com.mappn.sdk.uc;

public class LoginResult {
	public enum LoginType { Common, Quick }

	private final LoginType type;
	private final String userId, userName, token;

	public LoginResult(LoginType type, String userId, String userName, String token) {
		this.type = type;
		this.userId = userId;
		this.userName = userName;
		this.token = token;
	}

	public LoginType getLoginType() {
		return type;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public String getToken() {
		return token;
	}
}
