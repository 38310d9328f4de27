// Stand-in for the PPTV game SDK (com.pptv.vassdk): the signed-in user handed to LoginListener.onLoginSuccess.
package com.pptv.vassdk.agent.model;

public class UserInfo {
	private final String uid;
	private final String userName;
	private final String token;

	public UserInfo(String uid, String userName, String token) {
		this.uid = uid;
		this.userName = userName;
		this.token = token;
	}

	public String getUid() {
		return uid;
	}

	public String getUserName() {
		return userName;
	}

	public String getToken() {
		return token;
	}
}
