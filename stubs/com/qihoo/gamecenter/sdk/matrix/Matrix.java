// Stand-in for the Qihoo 360 game SDK (com.qihoo.gamecenter.sdk): sign-in and billing. setActivity reports init done
// (2091) to the MatrixCallBack; execute/invokeActivity answer the IDispatcherCallback of the call by the intent's
// function_code: 257/258 login/switch (errno 0 + a token built from the app and a sign-in count), 1025 pay (error_code 0
// only when a test turned billing on, else -1 = cancelled), 2050 exit dialog (which 2 = exit), 2052 adult check.
package com.qihoo.gamecenter.sdk.matrix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;

import java.util.HashMap;

public class Matrix {
	private static int logins;

	public static void initInApplication(Application application) {
	}

	public static void setActivity(Activity activity, CPCallBackMgr.MatrixCallBack callBack, boolean debug) {
		callBack.execute(activity, 2091, "init ok");
	}

	public static void execute(Activity activity, Intent intent, IDispatcherCallback callback) {
		invokeActivity(activity, intent, callback);
	}

	public static void invokeActivity(Activity activity, Intent intent, IDispatcherCallback callback) {
		switch (intent.getIntExtra("function_code", 0)) {
		case 257:
		case 258:
			String user = activity.getPackageName() + "#" + (++logins);
			String token = Integer.toHexString(user.hashCode()) + Long.toHexString(System.nanoTime());
			callback.onFinished("{\"errno\":0,\"data\":{\"access_token\":\"" + token + "\",\"expires_in\":36000}}");
			break;
		case 1025:
			callback.onFinished("{\"error_code\":" + (standin.Billing.paying ? 0 : -1) + ",\"app_order_id\":\""
					+ intent.getStringExtra("app_order_id") + "\"}");
			break;
		case 2050:
			callback.onFinished("{\"which\":2,\"label\":\"exit\"}");
			break;
		case 2052:
			callback.onFinished("{\"error_code\":0,\"content\":{\"ret\":[{\"qid\":\""
					+ intent.getStringExtra("qihoo_user_id") + "\",\"status\":2}]}}");
			break;
		default:
			break;
		}
	}

	public static void statEventInfo(Context context, HashMap<String, Object> info) {
	}

	public static void onNewIntent(Activity activity, Intent intent) {
	}

	public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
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

	public static void destroy(Activity activity) {
	}
}
