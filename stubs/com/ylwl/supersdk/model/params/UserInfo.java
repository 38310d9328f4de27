// Stand-in for the YouLong super SDK (com.ylwl.supersdk): the signed-in user.
package com.ylwl.supersdk.model.params;

public class UserInfo {
	private final String userName, token;

	public UserInfo(String userName, String token) {
		this.userName = userName;
		this.token = token;
	}

	public String getUserName() {
		return userName;
	}

	public String getToken() {
		return token;
	}
}
