// Stand-in for the Kaopu super SDK (com.kaopu.supersdk): the application's attach (logged with its package), auth (init), login, logout, pay, exit and role upload.
// Pay answers "failed" unless a test set standin.Billing.paying.
package com.kaopu.supersdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.kaopu.supersdk.callback.KPAuthCallBack;
import com.kaopu.supersdk.callback.KPExitCallBack;
import com.kaopu.supersdk.callback.KPLoginCallBack;
import com.kaopu.supersdk.callback.KPLogoutCallBack;
import com.kaopu.supersdk.callback.KPPayCallBack;
import com.kaopu.supersdk.model.UpLoadData;
import com.kaopu.supersdk.model.UserInfo;
import com.kaopu.supersdk.model.params.PayParams;

import java.util.HashMap;

import standin.Billing;

public class KPSuperSDK {
	private static boolean authed;
	private static boolean loggedIn;
	private static String gameName;
	private static KPLogoutCallBack logoutCallBack;

	public static void onProxyAttachBaseContext(Context context) {
		Log.d("kpsdk", "attach " + context.getPackageName());
	}

	public static void onProxyCreate() {
	}

	public static void onCreate(Activity activity) {
	}

	public static void auth(Activity activity, HashMap<String, String> authInfos, KPAuthCallBack callBack) {
		gameName = authInfos.get("gameName");
		authed = activity != null;
		if (authed) {
			callBack.onAuthSuccess();
		} else {
			callBack.onAuthFailed();
		}
	}

	public static void registerLogoutCallBack(KPLogoutCallBack callBack) {
		logoutCallBack = callBack;
	}

	public static void login(Activity activity, KPLoginCallBack callBack, String ext) {
		if (!authed) {
			callBack.onLoginFailed();
			return;
		}
		String userId = "kp" + Integer.toHexString(activity.getPackageName().hashCode());
		loggedIn = true;
		callBack.onLoginSuccess(new UserInfo(userId, userId + "@" + gameName));
	}

	public static boolean isLogin() {
		return loggedIn;
	}

	public static String getGameName() {
		return gameName;
	}

	public static void pay(Activity activity, PayParams params, String ext, KPPayCallBack callBack) {
		if (Billing.paying) {
			callBack.onPaySuccess();
		} else {
			callBack.onPayFailed();
		}
	}

	public static void exitGame(KPExitCallBack callBack) {
		callBack.exitSuccess();
	}

	public static void logoutAccount() {
		loggedIn = false;
		if (logoutCallBack != null) {
			logoutCallBack.onLogout(true);
		}
	}

	public static void onDestroy(Activity activity) {
	}

	public static void onStart(Activity activity) {
	}

	public static void onRestart(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public static void onNewIntent(Intent intent) {
	}

	public static void upLoadUserGameData(Activity activity, UpLoadData data, int type) {
	}

	public static void setUserGameRole(Activity activity, String roleLevel, String serverName, String roleName, int serverId) {
	}
}
