// Stand-in for the Lenovo game SDK (com.lenovo.lsf.gamesdk): sign-in and billing. Login answers the IAuthResult of the
// call with a sign-in token (lpsust) built from the realm given to doInit; pay answers 1001 (paid) only when a test
// turned billing on, else 1003 (cancelled); the quit dialog answers "quit".
package com.lenovo.lsf.gamesdk;

import android.app.Activity;

public class LenovoGameApi {
	private static String realm;
	private static int logins;

	public static void doInit(Activity activity, String appId) {
		realm = appId;
	}

	public static void doAutoLogin(Activity activity, IAuthResult result) {
		String user = realm + "." + (++logins);
		result.onFinished(true, Integer.toHexString((user + System.nanoTime()).hashCode()) + user);
	}

	public static void doPay(Activity activity, String appKey, GamePayRequest request, IPayResult result) {
		String order = String.valueOf(request.params.get("exorderno"));
		if (standin.Billing.paying) {
			result.onPayResult(1001, order, "RSA");
		} else {
			result.onPayResult(1003, order, "RSA");
		}
	}

	public static void doQuit(Activity activity, IAuthResult result) {
		result.onFinished(true, "quit");
	}
}
