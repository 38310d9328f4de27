// Stand-in for the AiYueWan game SDK (com.game.sdk): login, pay and role submission, each answered through
// the listener of the call. Pay answers paymentError unless a test set standin.Billing.paying.
package com.game.sdk;

import android.app.Activity;

import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.OnLoginListener;
import com.game.sdk.domain.OnPaymentListener;
import com.game.sdk.domain.PaymentCallback;
import com.game.sdk.domain.PaymentErrorMsg;
import com.game.sdk.domain.RoleInfo;
import com.game.sdk.domain.RolecallBack;
import com.game.sdk.domain.onRoleListener;

import standin.Billing;

public class YXFSDKManager {
	private static YXFSDKManager instance;
	private static boolean landscape;
	private String username;

	public static synchronized YXFSDKManager getInstance(Activity activity) {
		if (instance == null) {
			instance = new YXFSDKManager();
		}
		return instance;
	}

	public static void setIsLandscape(boolean isLandscape) {
		landscape = isLandscape;
	}

	public void showLogin(Activity activity, boolean autoLogin, OnLoginListener listener) {
		if (activity == null) {
			listener.loginError(new LoginErrorMsg());
			return;
		}
		LogincallBack callBack = new LogincallBack();
		callBack.username = "yw" + Integer.toHexString(activity.getPackageName().hashCode());
		callBack.logintime = System.currentTimeMillis() / 1000;
		callBack.sign = Integer.toHexString((callBack.username + callBack.logintime).hashCode());
		username = callBack.username;
		listener.loginSuccess(callBack);
	}

	public void showPay(Activity activity, String roleId, String money, String serverId, String productName,
			String productDesc, String ext, OnPaymentListener listener) {
		if (Billing.paying && username != null) {
			listener.paymentSuccess(new PaymentCallback());
		} else {
			listener.paymentError(new PaymentErrorMsg());
		}
	}

	public void showFloatView() {
	}

	public void removeFloatView() {
	}

	public void getRoleInfo(Activity activity, RoleInfo roleInfo, int type, onRoleListener listener) {
		listener.onSuccess(new RolecallBack());
	}
}
