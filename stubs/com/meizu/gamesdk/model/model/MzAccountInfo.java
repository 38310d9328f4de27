// Stand-in for the Meizu game SDK (com.meizu.gamesdk): the signed-in account.
package com.meizu.gamesdk.model.model;

public class MzAccountInfo {
	private final String uid, name, session;

	public MzAccountInfo(String uid, String name, String session) {
		this.uid = uid;
		this.name = name;
		this.session = session;
	}

	public String getUid() {
		return uid;
	}

	public String getName() {
		return name;
	}

	public String getSession() {
		return session;
	}
}
