// Stand-in for the Ewan super SDK (cn.ewan.supersdk.open): init, sign-in, account switch, billing, exit, role reports.
// Users come from the app id and sign key given to init; pay answers "not paid" (onFail) unless standin.Billing.paying;
// logout (the exit dialog) answers "exit".
package cn.ewan.supersdk.open;

import android.app.Activity;
import android.content.Intent;

public class SuperPlatform {
	private static final SuperPlatform INSTANCE = new SuperPlatform();
	private InitInfo info;
	private SuperLoginListener loginListener;
	private int logins;

	public static SuperPlatform getInstance() {
		return INSTANCE;
	}

	public void onCreate(Activity activity) {
	}

	public void init(Activity activity, InitInfo info, SuperInitListener listener) {
		this.info = info;
		listener.onSuccess();
	}

	private SuperLogin user() {
		int n = ++logins;
		String openid = "ew" + Math.abs((info.appId + "/" + info.packetid + "/" + n).hashCode());
		return new SuperLogin(openid, "ewan_" + openid, Integer.toHexString((openid + info.signKey + n).hashCode()));
	}

	public void login(Activity activity, SuperLoginListener listener) {
		loginListener = listener;
		listener.onLoginSuccess(user());
	}

	public boolean isHasSwitchAccount() {
		return loginListener != null;
	}

	public void switchAccount(Activity activity) {
		loginListener.onSwitchAccountSuccess(user());
	}

	public void pay(Activity activity, PayInfo payInfo, SuperPayListener listener) {
		if (standin.Billing.paying) {
			listener.onComplete();
		} else {
			listener.onFail("not paid");
		}
	}

	public void logout(Activity activity, SuperLogoutListener listener) {
		listener.onGameExit();
	}

	public void exit(Activity activity) {
	}

	public void collectData(Activity activity, CollectInfo info) {
		System.out.println("ewan collect " + info);
	}

	public void onDestroy(Activity activity) {
	}

	public void onStart(Activity activity) {
	}

	public void onRestart(Activity activity) {
	}

	public void onResume(Activity activity) {
	}

	public void onPause(Activity activity) {
	}

	public void onStop(Activity activity) {
	}

	public void onNewIntent(Activity activity, Intent intent) {
	}
}
