// Stand-in for the 4399 operate SDK (cn.m4399.operate): the signed-in user.
package cn.m4399.operate;

public class User {
	private final String uid, nick, state;

	User(String uid, String nick, String state) {
		this.uid = uid;
		this.nick = nick;
		this.state = state;
	}

	public String getUid() {
		return uid;
	}

	public String getNick() {
		return nick;
	}

	public String getState() {
		return state;
	}

	@Override
	public String toString() {
		return "User{uid=" + uid + ", nick=" + nick + ", state=" + state + "}";
	}
}
