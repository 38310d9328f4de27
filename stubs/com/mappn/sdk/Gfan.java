// Stand-in for the Gfan game SDK (com.mappn.sdk): init (its welcome screen, printed), sign-in, billing and exit.
// Login answers a Common login with ids built from the activity; pay answers UserBreak ("not paid") unless a test
// switched standin.Billing.paying on; the exit dialog answers "exit".
package com.mappn.sdk;

import android.app.Activity;

import com.mappn.sdk.exit.ExitControl;
import com.mappn.sdk.gfanpay.GfanPay;
import com.mappn.sdk.gfanpay.GfanPayResult;
import com.mappn.sdk.init.InitControl;
import com.mappn.sdk.uc.LoginControl;
import com.mappn.sdk.uc.LoginResult;

import standin.Billing;

public class Gfan {
	public static void init(Activity activity, InitControl.Listener listener) {
		System.out.println("(Gfan's welcome screen)");
		listener.onComplete();
	}

	public static void login(Activity activity, LoginControl.Listener listener) {
		String userId = Integer.toString(Math.abs((activity.getPackageName() + System.identityHashCode(activity)).hashCode()));
		listener.onComplete(new LoginResult(LoginResult.LoginType.Common, userId, "gfan" + userId, Integer.toHexString((userId + "gfan").hashCode())));
	}

	public static void pay(Activity activity, String orderId, int amount, String productName, String des, String callbackInfo, GfanPay.Listener listener) {
		listener.onComplete(new GfanPayResult(Billing.paying ? GfanPayResult.StatusCode.Success : GfanPayResult.StatusCode.UserBreak, orderId));
	}

	public static void exit(Activity activity, ExitControl.Listener listener) {
		listener.exit(true);
	}
}
