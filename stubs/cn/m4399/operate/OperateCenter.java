// Stand-in for the 4399 operate SDK (cn.m4399.operate): init, sign-in, billing, quit dialog and server report.
// Login answers onLoginFinished(true, ...) with a user built from the game key given to init and the activity;
// recharge answers "not paid" unless a test switched standin.Billing.paying on; the quit dialog answers "quit".
package cn.m4399.operate;

import android.app.Activity;

import standin.Billing;

public class OperateCenter {
	public interface OnLoginFinishedListener {
		void onLoginFinished(boolean success, int resultCode, User user);
	}

	public interface OnRechargeFinishedListener {
		void onRechargeFinished(boolean success, int resultCode, String resultMsg);
	}

	public interface OnQuitGameListener {
		void onQuitGame(boolean quit);
	}

	static final int OK = 0, NOT_PAID = 1;
	private static final OperateCenter INSTANCE = new OperateCenter();
	String gameKey;
	String server;
	User user;

	public static OperateCenter getInstance() {
		return INSTANCE;
	}

	public static String getResultMsg(int code) {
		switch (code) {
		case OK:
			return "成功";
		case NOT_PAID:
			return "未支付";
		default:
			return "错误 " + code;
		}
	}

	public void init(Activity activity, String gameKey) {
		this.gameKey = gameKey;
	}

	public void login(Activity activity, OnLoginFinishedListener listener) {
		String uid = gameKey + Integer.toHexString(System.identityHashCode(activity));
		user = new User(uid, "m4399_" + uid, Integer.toHexString((uid + gameKey).hashCode()));
		listener.onLoginFinished(true, OK, user);
	}

	public void logout() {
		user = null;
	}

	public void recharge(Activity activity, int yuan, String orderId, String subject, OnRechargeFinishedListener listener) {
		boolean paid = Billing.paying;
		listener.onRechargeFinished(paid, paid ? OK : NOT_PAID, getResultMsg(paid ? OK : NOT_PAID));
	}

	public void shouldQuitGame(Activity activity, OnQuitGameListener listener) {
		listener.onQuitGame(true);
	}

	public void setServer(String server) {
		this.server = server;
	}
}
