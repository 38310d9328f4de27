// Stand-in for the Kaopu super SDK (com.kaopu.supersdk): the signed-in user handed to KPLoginCallBack.
package com.kaopu.supersdk.model;

public class UserInfo {
	private final String userid;
	private final String username;

	public UserInfo(String userid, String username) {
		this.userid = userid;
		this.username = username;
	}

	public String getUserid() {
		return userid;
	}

	public String getUsername() {
		return username;
	}
}
