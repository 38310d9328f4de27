// Stand-in for the Downjoy (Dangle) game SDK (com.downjoy): the signed-in account.
package com.downjoy;

public class LoginInfo {
	private final String umid, userName, token;

	public LoginInfo(String umid, String userName, String token) {
		this.umid = umid;
		this.userName = userName;
		this.token = token;
	}

	public String getUmid() {
		return umid;
	}

	public String getUserName() {
		return userName;
	}

	public String getToken() {
		return token;
	}
}
