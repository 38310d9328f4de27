// Stand-in for the QQ5 (SZMY) game SDK (com.qq5sdk.api): init (answered by SplashDismissCallBack), login,
// account switch, pay, exit and role reports, each answered through the callback of the call.
// Pay logs what it was handed (tag qq5) and answers cancel() unless a test set standin.Billing.paying.
package com.qq5sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import standin.Billing;

public class QQ5Sdk {
	private static final QQ5Sdk INSTANCE = new QQ5Sdk();
	private String appId;
	private String userId;
	private int logins;

	public static QQ5Sdk getInstance() {
		return INSTANCE;
	}

	public void init(Activity activity, int orientation, String appId, String appKey, boolean debug,
			SplashDismissCallBack callBack) {
		this.appId = appId;
		callBack.onDismiss();
	}

	public void setDebugEnabled(boolean debug) {
	}

	public void login(Activity activity, LoginCallBack callBack) {
		login(activity, callBack, true);
	}

	public void login(Activity activity, LoginCallBack callBack, boolean autoLogin) {
		if (appId == null) {
			callBack.failed("not initialised");
			return;
		}
		userId = "qq5" + Integer.toHexString((activity.getPackageName() + appId).hashCode());
		callBack.success(userId, userId + "_name", Integer.toHexString((userId + ++logins).hashCode()));
	}

	public void onPay(Activity activity, String orderId, String chargeMount, String productName, String money,
			String callbackInfo, PayCallBack callBack) {
		Log.d("qq5", "pay " + orderId + ": " + money + " yuan, " + chargeMount + " " + productName);
		if (Billing.paying) {
			callBack.success(orderId);
		} else {
			callBack.cancel();
		}
	}

	public void handleBackAction(Activity activity, ExitCallBack callBack) {
		callBack.exit();
	}

	public void switchAccount(Activity activity, SwitchAccountCallBack callBack) {
		userId = null;
		callBack.finish();
	}

	public void handlerActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void updateLevel(String roleName, String roleLevel, UpdateLevelCallBack callBack) {
		callBack.success();
	}

	public void enterGame(String serverId, String serverName, String roleId, String roleName, String roleLevel,
			EnterGameCallBack callBack) {
		if (userId == null) {
			callBack.failed("not logged in");
		} else {
			callBack.success();
		}
	}
}
