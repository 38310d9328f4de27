// Stand-in for the Mango TV game SDK (com.hunantv.imgo.activity.sdk): login, account switch and pay, answered
// through the callback of the call (a switch signs in again through the last login callback).
// Pay answers cancel() unless a test set standin.Billing.paying.
package com.hunantv.imgo.activity.sdk;

import android.app.Activity;

import com.hunantv.imgo.activity.sdk.bean.OrderInfo;
import com.hunantv.imgo.activity.sdk.bean.PaymentInfo;
import com.hunantv.imgo.activity.sdk.bean.UserInfo;
import com.hunantv.imgo.activity.sdk.interfac.LoginCallBack;
import com.hunantv.imgo.activity.sdk.interfac.PayCallBack;

import standin.Billing;

public class HunanTVSDK {
	private static final HunanTVSDK INSTANCE = new HunanTVSDK();
	private String appId;
	private LoginCallBack loginCallBack;
	private int logins;

	public static HunanTVSDK getInstance() {
		return INSTANCE;
	}

	public void init(Activity activity, String appId, String appKey) {
		this.appId = appId;
	}

	public void login(Activity activity, LoginCallBack callBack) {
		loginCallBack = callBack;
		if (appId == null) {
			callBack.loginFailed(-1, "not initialised");
			return;
		}
		String uuid = Integer.toHexString((activity.getPackageName() + appId).hashCode());
		callBack.loginSuccess(new UserInfo(uuid, uuid + "-" + Integer.toHexString((uuid + ++logins).hashCode())));
	}

	public void switchAccount(Activity activity) {
		if (loginCallBack != null) {
			login(activity, loginCallBack);
		}
	}

	public void pay(Activity activity, PaymentInfo info, PayCallBack callBack) {
		if (Billing.paying) {
			callBack.paySuccess(new OrderInfo());
		} else {
			callBack.cancel();
		}
	}

	public void onResume(Activity activity) {
	}

	public void onPause(Activity activity) {
	}

	public void onDestory(Activity activity) {
	}
}
