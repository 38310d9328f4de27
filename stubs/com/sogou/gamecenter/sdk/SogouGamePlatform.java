// Stand-in for the Sogou game center SDK (com.sogou.gamecenter.sdk): init, sign-in, switch user, billing, exit.
// Users come from the game id and app key given to prepare; pay logs what it was handed (tag sogou) and answers "not paid"
// unless standin.Billing.paying.
package com.sogou.gamecenter.sdk;

import android.app.Activity;
import android.util.Log;

import com.sogou.gamecenter.sdk.bean.SogouGameConfig;
import com.sogou.gamecenter.sdk.bean.UserInfo;
import com.sogou.gamecenter.sdk.bean.v2.PayParam;
import com.sogou.gamecenter.sdk.listener.InitCallbackListener;
import com.sogou.gamecenter.sdk.listener.LoginCallbackListener;
import com.sogou.gamecenter.sdk.listener.OnExitListener;
import com.sogou.gamecenter.sdk.listener.PayCallbackListener;
import com.sogou.gamecenter.sdk.listener.SwitchUserListener;
import com.sogou.gamecenter.sdk.views.FloatMenu;

public class SogouGamePlatform {
	private static final SogouGamePlatform INSTANCE = new SogouGamePlatform();
	private SogouGameConfig config;
	private int logins;

	public static SogouGamePlatform getInstance() {
		return INSTANCE;
	}

	public void prepare(Activity activity, SogouGameConfig config) {
		this.config = config;
	}

	public void openLogInfo() {
	}

	public void init(Activity activity, InitCallbackListener listener) {
		listener.initSuccess();
	}

	private UserInfo user(int n) {
		long userId = Math.abs((long) (config.gid + "/" + config.appKey).hashCode()) * 10 + n % 10;
		return new UserInfo(userId, Integer.toHexString((userId + config.appKey + (++logins)).hashCode()));
	}

	public void login(Activity activity, LoginCallbackListener listener) {
		listener.loginSuccess(0, user(0));
	}

	public void switchUser(Activity activity, SwitchUserListener listener) {
		listener.switchSuccess(0, user(logins));
	}

	public FloatMenu createFloatMenu(Activity activity, boolean show) {
		return new FloatMenu();
	}

	public void pay(Activity activity, PayParam param, PayCallbackListener listener) {
		Log.d("sogou", "pay " + param.amount + " yuan at rate " + param.rate);
		if (standin.Billing.paying) {
			listener.paySuccess("sg" + System.currentTimeMillis(), param.appData);
		} else {
			listener.payFail(-1, null, "not paid");
		}
	}

	public void exit(OnExitListener listener) {
		listener.onCompleted();
	}

	public void onTerminate() {
	}
}
