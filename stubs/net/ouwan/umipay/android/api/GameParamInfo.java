// Stand-in for the Umipay (Youmi "ouwan") game SDK (net.ouwan.umipay.android.api): the game's app id and secret.
package net.ouwan.umipay.android.api;

public class GameParamInfo {
	String appId;
	String appSecret;
	boolean testMode;

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setAppSecret(String appSecret) {
		this.appSecret = appSecret;
	}

	public void setTestMode(boolean testMode) {
		this.testMode = testMode;
	}
}
