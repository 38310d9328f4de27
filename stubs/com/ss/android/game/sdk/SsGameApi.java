// Stand-in for the Toutiao game SDK (com.ss.android): sign-in, sign-out and billing. The user id and token come
// from the client key given to init; pay answers "not paid" (-1) unless standin.Billing.paying.
package com.ss.android.game.sdk;

import android.app.Activity;
import android.content.Intent;

import com.ss.android.login.sdk.LogoutCallback;
import com.ss.android.login.sdk.StatusCallback;
import com.ss.android.sdk.pay.PayRequestData;
import com.ss.android.sdk.pay.SSPayCallback;

public class SsGameApi {
	private static String clientKey;
	private static int logins;

	public static void init(Activity activity, String clientKey, String publicKey, String privateKey) {
		SsGameApi.clientKey = clientKey;
	}

	public static void tryLogin(Activity activity, int mode, StatusCallback callback) {
		long uid = Math.abs((long) clientKey.hashCode());
		callback.onSuccess(Integer.toHexString((clientKey + uid + (++logins)).hashCode()), uid);
	}

	public static void tryLogout(LogoutCallback callback, boolean showDialog) {
		callback.onSuccess(true);
	}

	public static void tryPay(Activity activity, PayRequestData data, SSPayCallback callback) {
		if (standin.Billing.paying) {
			callback.onPayResult(0, data.orderId);
		} else {
			callback.onPayResult(-1, "not paid");
		}
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
