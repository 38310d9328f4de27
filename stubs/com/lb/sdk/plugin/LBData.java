// Stand-in for the LieBao game SDK (com.lb.sdk): role data reports (accepted).
package com.lb.sdk.plugin;

import com.lb.sdk.bean.UserExtraData;

public class LBData {
	private static final LBData INSTANCE = new LBData();

	public static LBData getInstance() {
		return INSTANCE;
	}

	public void submitUserData(UserExtraData data) {
		System.out.println("lb user data" + data);
	}
}
