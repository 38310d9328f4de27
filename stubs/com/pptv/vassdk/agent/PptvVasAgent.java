// Stand-in for the PPTV game SDK (com.pptv.vassdk): the agent's init, login, pay, exit dialog and enter-game
// statistic; login, pay and exit answer through the listener of the call.
// Pay answers onPayFail unless a test set standin.Billing.paying.
package com.pptv.vassdk.agent;

import android.app.Activity;

import com.pptv.vassdk.agent.listener.ExitDialogListener;
import com.pptv.vassdk.agent.listener.LoginListener;
import com.pptv.vassdk.agent.listener.PayListener;
import com.pptv.vassdk.agent.model.PayResult;
import com.pptv.vassdk.agent.model.UserInfo;

import standin.Billing;

public class PptvVasAgent {
	private static String gid;
	private static String uid;
	private static int logins;

	public static void init(Activity activity, String gameId, String appKey) {
		gid = gameId;
	}

	public static void login(Activity activity, LoginListener listener) {
		if (gid == null) {
			listener.onLoginCancel();
			return;
		}
		uid = "pp" + Integer.toHexString((activity.getPackageName() + gid).hashCode());
		listener.onLoginSuccess(new UserInfo(uid, "pptv_" + uid, Integer.toHexString((uid + ++logins).hashCode())));
	}

	public static void startPay(Activity activity, String orderId, int amount, String productName, String extra,
			PayListener listener) {
		PayResult<String> result = new PayResult<>();
		if (Billing.paying && uid != null) {
			listener.onPaySuccess(result);
		} else {
			listener.onPayFail(result);
		}
		listener.onPayFinish();
	}

	public static void exitGame(Activity activity, ExitDialogListener listener) {
		listener.onExit();
	}

	public static void statisticEnterGame(Activity activity) {
	}
}
