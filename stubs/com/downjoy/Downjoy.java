// Stand-in for the Downjoy (Dangle) game SDK (com.downjoy): sign-in and billing. Codes on CallbackListener:
// 2000 = done, 2001 = failed, 2002 = cancelled. Pay is cancelled unless a test turned billing on; exit answers "exit".
package com.downjoy;

import android.app.Activity;

public class Downjoy {
	private static Downjoy instance;
	private final String appId;
	private final String appKey;
	private int logins;

	private Downjoy(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public static Downjoy getInstance(Activity activity, String merchantId, String appId, String serverSeq,
			String appKey, InitListener listener) {
		instance = new Downjoy(appId, appKey);
		listener.onInitComplete();
		return instance;
	}

	public static Downjoy getInstance() {
		return instance;
	}

	public void setInitLocation(int location) {
	}

	public void showDownjoyIconAfterLogined(boolean show) {
	}

	public void setLogoutListener(LogoutListener listener) {
	}

	public void openLoginDialog(Activity activity, CallbackListener<LoginInfo> callback) {
		String umid = appId + "_" + (++logins);
		callback.callback(2000, new LoginInfo(umid, "dl" + umid, Integer.toHexString((appKey + umid).hashCode())));
	}

	public void openPaymentDialog(Activity activity, int money, String productName, String productDes,
			String callbackInfo, String zone, String userInfo, CallbackListener<String> callback) {
		if (standin.Billing.paying) {
			callback.callback(2000, callbackInfo);
		} else {
			callback.callback(2002, callbackInfo);
		}
	}

	public void openExitDialog(Activity activity, CallbackListener<String> callback) {
		callback.callback(2000, "exit");
	}

	public void resume(Activity activity) {
	}

	public void pause() {
	}

	public void destroy() {
	}
}
