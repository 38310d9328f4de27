// Stand-in for the Sogou game center SDK (com.sogou.gamecenter.sdk): the signed-in user.
package com.sogou.gamecenter.sdk.bean;

public class UserInfo {
	private final long userId;
	private final String sessionKey;

	public UserInfo(long userId, String sessionKey) {
		this.userId = userId;
		this.sessionKey = sessionKey;
	}

	public long getUserId() {
		return userId;
	}

	public String getSessionKey() {
		return sessionKey;
	}
}
