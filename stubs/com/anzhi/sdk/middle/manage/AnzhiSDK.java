// Stand-in for the Anzhi game SDK (com.anzhi.sdk.middle): sign-in and billing. Every result goes to the GameCallBack
// registered in init: 3 = init done, 0 = login (JSON; code 200, or 500 without a network), 2 = pay (JSON payStatus 1
// paid, 2 not), 4 = exit chosen.
package com.anzhi.sdk.middle.manage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.anzhi.sdk.middle.util.MD5;

public class AnzhiSDK {
	private static final AnzhiSDK INSTANCE = new AnzhiSDK();
	private GameCallBack callBack;
	private String appKey;
	private int logins;

	public static AnzhiSDK getInstance() {
		return INSTANCE;
	}

	public void init(Activity activity, String appKey, String secret, GameCallBack callBack) {
		this.appKey = appKey;
		this.callBack = callBack;
		callBack.callBack(3, "{\"code\":200}");
	}

	public void login(Activity activity) {
		if (((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() == null) {
			callBack.callBack(0, "{\"code\":500,\"codeDesc\":\"网络异常\"}");
			return;
		}
		String account = appKey + "#" + (++logins);
		callBack.callBack(0, "{\"code\":200,\"cptoken\":\"" + MD5.encodeToString(account)
				+ "\",\"deviceId\":\"" + activity.getPackageName() + "\"}");
	}

	public void pay(String encryptedOrder, String md5Key) {
		boolean paid = standin.Billing.paying && encryptedOrder != null;
		callBack.callBack(2, "{\"payStatus\":" + (paid ? 1 : 2) + "}");
	}

	public void exitGame(Activity activity) {
		callBack.callBack(4, "{\"code\":200}");
	}

	public void subGameInfo(String roleJson) {
	}

	public void addPop(Activity activity) {
	}

	public void setPopVisible(Activity activity, boolean visible) {
	}

	public void onResumeInvoked() {
	}

	public void onPauseInvoked() {
	}

	public void onStartInvoked() {
	}

	public void onStopInvoked() {
	}

	public void onDestoryInvoked() {
	}

	public void onNewIntentInvoked(Intent intent) {
	}
}
