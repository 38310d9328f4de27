// Stand-in for the JD game SDK (com.asyx.jdsdk): loading, sign-in, billing, exit and role reports.
// Login answers a player id and token made from the call's ids; pay answers "not paid" unless standin.Billing.paying.
package com.asyx.jdsdk;

import android.app.Activity;

public class ASGameSDK {
	private static int logins;

	public static void loadGame(Activity activity, LoadingListener listener) {
		listener.loadingFinsh();
	}

	public static void login(String cpId, String appId, String appKey, Activity activity, LoginResultListener listener) {
		String playerId = "jd" + Math.abs((cpId + "/" + appId).hashCode());
		listener.loginSuccess(playerId, Integer.toHexString((playerId + appKey + (++logins)).hashCode()));
	}

	public static void pay(String cpId, String appId, String appKey, String playerId, String token, String amount,
			String productName, String appName, String callBackInfo, String roleId, String roleName, String serverId,
			String serverName, String callBackInfo2, Activity activity, PayResultListener listener) {
		if (standin.Billing.paying) {
			listener.paySuccess();
		} else {
			listener.payFail();
		}
	}

	public static void exitGame(Activity activity, ExitGameListener listener) {
		listener.exitGameSuccess();
	}

	public static void submitRoleMessage(String cpId, String appId, String appKey, String playerId, RoleData roleData) {
		System.out.println("jdsdk role " + playerId + " " + roleData);
	}
}
