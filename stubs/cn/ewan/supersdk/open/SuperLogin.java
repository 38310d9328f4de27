// Stand-in for the Ewan super SDK (cn.ewan.supersdk.open): the signed-in user.
package cn.ewan.supersdk.open;

public class SuperLogin {
	private final String openid, username, token;

	public SuperLogin(String openid, String username, String token) {
		this.openid = openid;
		this.username = username;
		this.token = token;
	}

	public String getOpenid() {
		return openid;
	}

	public String getUsername() {
		return username;
	}

	public String getToken() {
		return token;
	}
}
