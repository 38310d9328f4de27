// Stand-in for the Fishyoo game SDK (com.fishyoo.sdk): one web payment's parameters.
package com.fishyoo.sdk.entry;

public class FishPayInfo {
	private String uid;
	private String callbackInfo;
	private int amount;

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setIsOnlyPay(boolean onlyPay) {
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setCallbackInfo(String callbackInfo) {
		this.callbackInfo = callbackInfo;
	}

	public void setCallbackURL(String url) {
	}

	public void setServerId(String serverId) {
	}

	public void setServerName(String serverName) {
	}

	public void setRoleId(String roleId) {
	}

	public void setTimesTamp(String timestamp) {
	}

	@Override
	public String toString() {
		return "uid=" + uid + " amount=" + amount + " order=" + callbackInfo;
	}
}
