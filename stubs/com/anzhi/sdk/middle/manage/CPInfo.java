// Stand-in for the Anzhi game SDK (com.anzhi.sdk.middle): the game's settings bean.
package com.anzhi.sdk.middle.manage;

public class CPInfo {
	private String appKey, secret, channel, gameName;

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setSecret(String secret) {
		this.secret = secret;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}
}
