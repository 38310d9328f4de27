// Stand-in for the Baidu CPS promotion SDK (com.baidu.fy.cps.BDCpsSDK): it only tags installs, logins and orders for
// promotion statistics. The tag id comes from the app id given to initSdk and the app; tags are logged.
package com.baidu.fy.cps;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class BDCpsSDK {
	private static BDCpsSettings settings;

	public static String getTagID(Context context) {
		if (settings == null) {
			return "";
		}
		return "tag" + Integer.toHexString((settings.appId + "|" + context.getPackageName()).hashCode() & 0x7fffffff);
	}

	public static void initSdk(Activity activity, BDCpsSettings cpsSettings) {
		settings = cpsSettings;
	}

	public static void cpsPromotion(Activity activity, PromotionListener listener) {
		listener.onCpsApplyResult(getTagID(activity));
	}

	public static void loginTag(Activity activity, AccountInfo accountInfo) {
		Log.d("bdcps", "login " + accountInfo.accountId);
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void createOrderTag(Activity activity, String uid, OrderInfo orderInfo) {
		Log.d("bdcps", "create " + uid + " " + orderInfo);
	}

	public static void paySuccessTag(Activity activity, String uid, OrderInfo orderInfo) {
		Log.d("bdcps", "paid " + uid + " " + orderInfo);
	}
}
