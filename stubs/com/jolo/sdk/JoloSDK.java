// Stand-in for the Jolo (HTC) game SDK (com.jolo.sdk): sign-in and billing. logoff signs the current account out and
// opens the sign-in, whose result goes to the account callback given to initCallBack (RESULT_OK + the account extras).
// Pay answers the pay callback: RESULT_OK with the order only when a test turned billing on, else RESULT_CANCELED.
package com.jolo.sdk;

import android.app.Activity;
import android.content.Intent;

import com.jolo.account.Jolo;
import com.jolo.jolopay.JoloPay;

public class JoloSDK {
	private static String appId;
	private static Jolo.onAccountResult accountResult;
	private static JoloPay.onPayResult payResult;
	private static int logins;

	public static void initJoloSDK(Activity activity, String appId) {
		JoloSDK.appId = appId;
	}

	public static void initCallBack(Jolo.onAccountResult account, JoloPay.onPayResult pay) {
		accountResult = account;
		payResult = pay;
	}

	public static void logoff(Activity activity) {
		String userId = appId + "" + (100 + ++logins);
		String signature = "user_id=" + userId + "&game_code=" + appId;
		Intent data = new Intent();
		data.putExtra("user_name", "jolo" + userId);
		data.putExtra("user_id", userId);
		data.putExtra("user_session", Integer.toHexString((signature + System.nanoTime()).hashCode()));
		data.putExtra("game_signature", Integer.toHexString(signature.hashCode()));
		data.putExtra("signature_string", signature);
		accountResult.onAccount(Activity.RESULT_OK, data);
	}

	public static void startPay(Activity activity, String order, String sign) {
		if (standin.Billing.paying) {
			Intent data = new Intent();
			data.putExtra("pay_resp_order", order);
			data.putExtra("pay_resp_sign", sign);
			payResult.onPay(Activity.RESULT_OK, data);
		} else {
			payResult.onPay(Activity.RESULT_CANCELED, null);
		}
	}

	public static void releaseJoloSDK() {
	}
}
