// Stand-in for the AnFeng game SDK (com.anfeng.pay): sign-in and billing. Every result goes to the one listener given
// to sdkInit: init done, login (open id + token built from the app and a sign-in count), change of account, pay (paid
// only when a test turned billing on, else cancelled), and Logout, which the exit dialog ends with.
package com.anfeng.pay;

import android.app.Activity;
import android.app.Application;

import com.anfeng.pay.entity.OrderInfo;
import com.anfeng.pay.inter.AnFengSDKListener;

public class AnFengSDK {
	private static AnFengSDKListener listener;
	private static int logins;

	public static void init(Application application) {
	}

	public static void sdkInit(Activity activity, AnFengSDKListener sdkListener) {
		listener = sdkListener;
		listener.onInitSuccess();
	}

	public static void Login(Activity activity) {
		String openId = Integer.toHexString(activity.getPackageName().hashCode()) + "a" + (++logins);
		listener.onLoginSuccess(openId, Long.toHexString((openId + System.nanoTime()).hashCode() & 0xffffffffL));
	}

	public static void changeAccount(Activity activity) {
		listener.onChangeUser();
	}

	public static void Logout(Activity activity) {
		listener.onLogout();
	}

	public static void pay(Activity activity, OrderInfo orderInfo, String notifyUrl) {
		if (standin.Billing.paying) {
			listener.onPaySuccess(orderInfo.orderId);
		} else {
			listener.onPayCancel();
		}
	}

	public static void setRoleData(Activity activity, String roleId, String roleName, int level, String serverId,
			String serverName) {
	}
}
