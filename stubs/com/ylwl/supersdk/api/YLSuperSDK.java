// Stand-in for the YouLong super SDK (com.ylwl.supersdk): the application's attach (logged with its package), lifecycle, auth (init), sign-in, billing, exit and role report.
// Auth answers onAuthSuccess; login answers onLoginSuccess with a user built from the application's package and the
// activity; pay answers onPayCancel ("not paid") unless a test switched standin.Billing.paying on; exit answers onExit.
package com.ylwl.supersdk.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ylwl.supersdk.callback.YLAuthCallBack;
import com.ylwl.supersdk.callback.YLExitCallBack;
import com.ylwl.supersdk.callback.YLLoginCallBack;
import com.ylwl.supersdk.callback.YLLogoutCallBack;
import com.ylwl.supersdk.callback.YLPayCallBack;
import com.ylwl.supersdk.model.params.PayParams;
import com.ylwl.supersdk.model.params.UserInfo;

import standin.Billing;

public class YLSuperSDK {
	static YLLogoutCallBack logoutCallBack;
	static UserInfo user;

	public static void appOnCreate(Application application) {
	}

	public static void appAttachBaseContext(Context context) {
		Log.d("ylsdk", "attach " + context.getPackageName());
	}

	public static void onCreate(Activity activity) {
	}

	public static void auth(Activity activity, Object params, YLAuthCallBack callBack) {
		callBack.onAuthSuccess();
	}

	public static void registerLogoutCallBack(YLLogoutCallBack callBack) {
		logoutCallBack = callBack;
	}

	public static void login(Activity activity, YLLoginCallBack callBack) {
		String name = "yl" + Integer.toHexString(System.identityHashCode(activity));
		user = new UserInfo(name, Integer.toHexString((activity.getPackageName() + name).hashCode()));
		callBack.onLoginSuccess(user);
	}

	public static void logoutAccount() {
		user = null;
	}

	public static void pay(Activity activity, PayParams params, YLPayCallBack callBack) {
		if (Billing.paying) {
			callBack.onPaySuccess();
		} else {
			callBack.onPayCancel();
		}
	}

	public static void exit(Activity activity, YLExitCallBack callBack) {
		callBack.onExit();
	}

	public static void setUserGameRole(Activity activity, String nick, String serverName, String roleName, String roleId, int level) {
	}

	public static void onDestroy(Activity activity) {}
	public static void onStart(Activity activity) {}
	public static void onRestart(Activity activity) {}
	public static void onResume(Activity activity) {}
	public static void onPause(Activity activity) {}
	public static void onStop(Activity activity) {}
	public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {}
	public static void onNewIntent(Activity activity, Intent intent) {}
}
