// Stand-in for the Sina Weibo game SDK (com.weibo.game.sdk): the signed-in user.
package com.weibo.game.sdk.callback;

public class SinaUser {
	private final String id, userName, token;

	public SinaUser(String id, String userName, String token) {
		this.id = id;
		this.userName = userName;
		this.token = token;
	}

	public String getId() {
		return id;
	}

	public String getUserName() {
		return userName;
	}

	public String getToken() {
		return token;
	}
}
