// Stand-in for the OPPO game center SDK (com.nearme.game.sdk): sign-in and billing. Each step answers the ApiCallback
// of the call: login, then token + ssoid (JSON built from the app secret given to init), then the user info for that
// token; without a network, login answers onFailure. Pay answers onSuccess only when a test turned billing on, else
// onFailure; the exit dialog answers "exit".
package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.nearme.game.sdk.common.model.biz.ReqUserInfoParam;

public class GameCenterSDK {
	private static final GameCenterSDK INSTANCE = new GameCenterSDK();
	private String appSecret;
	private int logins;

	public static void init(String appSecret, Context context) {
		INSTANCE.appSecret = appSecret;
	}

	public static GameCenterSDK getInstance() {
		return INSTANCE;
	}

	public void doLogin(Activity activity, ApiCallback callback) {
		if (((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() == null) {
			callback.onFailure("network error", 1010);
			return;
		}
		logins++;
		callback.onSuccess("login success");
	}

	public void doGetTokenAndSsoid(ApiCallback callback) {
		String ssoid = Integer.toString(Math.abs(String.valueOf(appSecret).hashCode()) % 100000) + logins;
		String token = Integer.toHexString((appSecret + ssoid + System.nanoTime()).hashCode());
		callback.onSuccess("{\"token\":\"" + token + "\",\"ssoid\":\"" + ssoid + "\"}");
	}

	public void doGetUserInfo(ReqUserInfoParam param, ApiCallback callback) {
		callback.onSuccess("{\"userName\":\"oppo" + param.ssoid + "\",\"ssoid\":\"" + param.ssoid + "\"}");
	}

	public void doPay(Activity activity, PayInfo payInfo, ApiCallback callback) {
		if (standin.Billing.paying) {
			callback.onSuccess(payInfo.order);
		} else {
			callback.onFailure("not paid", 1004);
		}
	}

	public void onExit(Activity activity, GameExitCallback callback) {
		callback.exitGame();
	}

	public void onResume(Activity activity) {
	}

	public void onPause() {
	}
}
