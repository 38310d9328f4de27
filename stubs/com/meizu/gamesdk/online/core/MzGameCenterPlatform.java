// Stand-in for the Meizu game SDK (com.meizu.gamesdk): init, sign-in, billing and exit.
// Login answers code 0 with a uid/session built from the app id given to init and the activity; logout answers -1;
// pay answers "cancelled" unless a test switched standin.Billing.paying on; the exit dialog answers "exit".
package com.meizu.gamesdk.online.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.meizu.gamesdk.model.callback.MzExitListener;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;

import standin.Billing;

public class MzGameCenterPlatform {
	static String appId = "", appKey = "";

	public static void init(Context context, String id, String key) {
		appId = id;
		appKey = key;
	}

	public static void login(Activity activity, MzLoginListener listener) {
		String uid = appId + Integer.toHexString(System.identityHashCode(activity));
		String session = Integer.toHexString((uid + appKey).hashCode());
		listener.onLoginResult(0, new MzAccountInfo(uid, "mz" + uid, session), "登录成功");
	}

	public static void logout(Activity activity, MzLoginListener listener) {
		listener.onLoginResult(-1, null, "注销");
	}

	public static void payOnline(Activity activity, Bundle buyInfo, MzPayListener listener) {
		if (Billing.paying) {
			listener.onPayResult(0, buyInfo, "支付成功");
		} else {
			listener.onPayResult(2, buyInfo, "取消支付");
		}
	}

	public static void exitSDK(Activity activity, MzExitListener listener) {
		listener.callback(1, "exit");
	}
}
