// Stand-in for the Umipay (Youmi "ouwan") game SDK (net.ouwan.umipay.android.api): the signed-in user.
package net.ouwan.umipay.android.api;

public class GameUserInfo {
	private final String openId;
	private final long timestamp;
	private final String sign;

	GameUserInfo(String openId, long timestamp, String sign) {
		this.openId = openId;
		this.timestamp = timestamp;
		this.sign = sign;
	}

	public String getOpenId() {
		return openId;
	}

	public long getTimestamp_s() {
		return timestamp;
	}

	public String getSign() {
		return sign;
	}
}
