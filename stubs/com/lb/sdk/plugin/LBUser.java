// Stand-in for the LieBao game SDK (com.lb.sdk): sign-in and exit. The user name comes from the app's package,
// the sign from the name and login time; exit answers "exit" (1).
package com.lb.sdk.plugin;

import com.lb.sdk.LBSDK;
import com.lb.sdk.bean.LoginResult;
import com.lb.sdk.bean.Response;

public class LBUser {
	private static final LBUser INSTANCE = new LBUser();

	public static LBUser getInstance() {
		return INSTANCE;
	}

	public void login() {
		String username = "lb" + Math.abs(LBSDK.getInstance().activity.getPackageName().hashCode());
		String logintime = "" + System.currentTimeMillis() / 1000;
		LBSDK.getInstance().listener.onLoginResult(new LoginResult(1, username, logintime,
				Integer.toHexString((username + logintime).hashCode())));
	}

	public boolean isSupport(String method) {
		return "exit".equals(method);
	}

	public void exit() {
		LBSDK.getInstance().listener.onExit(new Response(1));
	}
}
