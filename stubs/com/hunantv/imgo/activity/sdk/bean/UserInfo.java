// Stand-in for the Mango TV game SDK (com.hunantv.imgo.activity.sdk): the signed-in user handed to LoginCallBack.
package com.hunantv.imgo.activity.sdk.bean;

public class UserInfo {
	private final String uuid;
	private final String ticket;

	public UserInfo(String uuid, String ticket) {
		this.uuid = uuid;
		this.ticket = ticket;
	}

	public String getLoginaccount() {
		return "mg_" + uuid;
	}

	public String getNickname() {
		return "mango_" + uuid;
	}

	public String getUuid() {
		return uuid;
	}

	public String getTicket() {
		return ticket;
	}
}
