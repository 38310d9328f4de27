// Stand-in for the CaoHua game SDK (com.chsdk.api): init, sign-in, billing, account switch, exit and role reports.
// Login answers success with an account built from the activity and the order of the call; pay answers failed
// ("not paid") unless a test switched standin.Billing.paying on, and logs what it was handed (tag chsdk); the back/exit
// dialog answers exit; reports are accepted.
package com.chsdk.api;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import standin.Billing;

public class CHSdk {
	static int logins;

	public static void init(Activity activity, int orientation, InitCallBack callBack) {
		callBack.initFinished(true);
	}

	public static void login(Activity activity, LoginCallBack callBack, boolean auto) {
		String uid = Integer.toString(Math.abs(System.identityHashCode(activity))) + (++logins);
		callBack.success("ch" + uid, uid, Integer.toHexString((activity.getPackageName() + uid).hashCode()));
	}

	public static void onlinePay(Activity activity, String orderId, int amount, int chargeMount, String productName, String callBackInfo, PayCallBack callBack) {
		Log.d("chsdk", "pay " + orderId + ": " + amount + " yuan, " + chargeMount + " " + productName);
		if (Billing.paying) {
			callBack.success(orderId);
		} else {
			callBack.failed("未支付");
		}
	}

	public static void switchAccount(Activity activity, SwitchAccountCallBack callBack) {
		callBack.finish();
	}

	public static void handleBackAction(Activity activity, ExitCallBack callBack) {
		callBack.exit();
	}

	public static void handleCHPayStatus(Activity activity, Intent data, int requestCode, int resultCode) {
	}

	public static void enterGame(Activity activity, String serverId, String serverName, String roleId, String roleName, int level, EnterGameCallBack callBack) {
		callBack.success();
	}

	public static void updateLevel(String roleName, int level, UpdateRoleCallBack callBack) {
		callBack.success();
	}
}
