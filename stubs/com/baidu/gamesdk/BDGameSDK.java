// Stand-in for the Baidu game SDK (com.baidu.gamesdk): sign-in and billing. Init, login and pay answer through the
// IResponse handed to each call (0 = done; pay -30 = cancelled unless a test turned billing on); exit answers "exit".
package com.baidu.gamesdk;

import android.app.Activity;
import android.app.Application;

import com.baidu.platformsdk.PayOrderInfo;

public class BDGameSDK {
	private static BDGameSDKSetting setting;
	private static IResponse<Void> changeAccountListener, sessionInvalidListener;
	private static String loginUid, accessToken;
	private static int logins;

	public static void initApplication(Application application) {
	}

	public static void oldDKSdkSetting(String appId, String appKey) {
	}

	public static void init(Activity activity, BDGameSDKSetting initSetting, IResponse<Void> callback) {
		setting = initSetting;
		callback.onResponse(0, "init ok", null);
	}

	public static void setSuspendWindowChangeAccountListener(IResponse<Void> listener) {
		changeAccountListener = listener;
	}

	public static void setSessionInvalidListener(IResponse<Void> listener) {
		sessionInvalidListener = listener;
	}

	public static void login(IResponse<Void> callback) {
		loginUid = setting.appID + "" + (1000 + ++logins);
		accessToken = Integer.toHexString((setting.appKey + loginUid).hashCode());
		callback.onResponse(0, "login ok", null);
	}

	public static String getLoginUid() {
		return loginUid;
	}

	public static String getLoginAccessToken() {
		return accessToken;
	}

	public static void pay(PayOrderInfo info, String server, IResponse<PayOrderInfo> callback) {
		if (standin.Billing.paying) {
			callback.onResponse(0, info.getCooperatorOrderSerial(), info);
		} else {
			callback.onResponse(-30, "cancelled", info);
		}
	}

	public static void gameExit(Activity activity, OnGameExitListener listener) {
		listener.onGameExit();
	}

	public static void getAnnouncementInfo(Activity activity) {
	}

	public static void showFloatView(Activity activity) {
	}

	public static void closeFloatView(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}
}
