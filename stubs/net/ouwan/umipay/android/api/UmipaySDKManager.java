// Stand-in for the Umipay (Youmi "ouwan") game SDK (net.ouwan.umipay.android.api): init, sign-in, billing, exit and role report.
// Sign-in answers through the account listener given to initSDK, with an open id built from the app id and the
// activity; pay answers "not paid" unless a test switched standin.Billing.paying on; the exit dialog answers "exit".
package net.ouwan.umipay.android.api;

import android.app.Activity;

import standin.Billing;

public class UmipaySDKManager {
	static GameParamInfo params;
	static AccountCallbackListener account;

	public static void initSDK(Activity activity, GameParamInfo info, InitCallbackListener initListener, AccountCallbackListener accountListener) {
		params = info;
		account = accountListener;
		initListener.onSdkInitFinished(0, "init " + info.appId);
	}

	public static void showLoginView(Activity activity) {
		String openId = params.appId + "_" + Integer.toHexString(System.identityHashCode(activity));
		long time = System.currentTimeMillis() / 1000;
		account.onLogin(0, new GameUserInfo(openId, time, Integer.toHexString((openId + time + params.appSecret).hashCode())));
	}

	public static void showPayView(Activity activity, UmipaymentInfo info, PayCallbackListener listener) {
		listener.onPay(Billing.paying ? 2 : 1);
	}

	public static void exitSDK(Activity activity, ExitDialogCallbackListener listener) {
		listener.onExit(4);
	}

	public static void setGameRolerInfo(Activity activity, int type, GameRolerInfo info) {
	}
}
