package cn.draritro.commonsdk.entry;

public class JoloUserInfo {

	private String userName;
	private String session;
	private String userId;
	private String accountSign;
	private String account;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getSession() {
		return session;
	}

	public void setSession(String session) {
		this.session = session;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setAccountSign(String accountSign) {
		this.accountSign = accountSign;
	}

	public void setAccount(String account) {
		this.account = account;
	}

}
