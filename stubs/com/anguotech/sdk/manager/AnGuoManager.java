// Stand-in for the KuaiYong/AnGuo game SDK (com.anguotech): init, sign-in, billing, float ball.
// The user comes from the app key given to Init; pay answers "not paid" (onFail) unless standin.Billing.paying.
package com.anguotech.sdk.manager;

import android.app.Activity;

import com.anguotech.sdk.bean.PayInfo;
import com.anguotech.sdk.bean.UserInfoLogin;
import com.anguotech.sdk.interfaces.InitCallBack;
import com.anguotech.sdk.interfaces.LoginCallBack;
import com.anguotech.sdk.interfaces.PayCallBack;

public class AnGuoManager {
	private static final AnGuoManager INSTANCE = new AnGuoManager();
	private String appKey;
	private int logins;

	public static AnGuoManager Instance() {
		return INSTANCE;
	}

	public void Init(Activity activity, String appKey, InitCallBack callBack) {
		this.appKey = appKey;
		callBack.onSuccess("init " + appKey);
	}

	public void Login(LoginCallBack callBack) {
		String uid = "" + Math.abs(appKey.hashCode());
		callBack.onLoginSuccess(new UserInfoLogin(uid, "ky_" + uid, Integer.toHexString((uid + appKey + (++logins)).hashCode())));
	}

	public void Pay(PayInfo payInfo, PayCallBack callBack) {
		if (standin.Billing.paying) {
			callBack.onSuccess(payInfo.dealSeq);
		} else {
			callBack.onFail("not paid");
		}
	}

	public void isShowBobble(Activity activity, boolean show) {
	}
}
