// Stand-in for the ShouMeng game SDK (com.sdklm): init, login, pay and exit, all answered through the
// OnSDKListener given at init (0 = ok). Pay answers 402 (cancelled) unless a test set standin.Billing.paying.
package com.sdklm.shoumeng.sdk.game;

import android.app.Activity;

import com.sdklm.entity.CallbackInfo;
import com.sdklm.entity.GameRoleInfo;
import com.sdklm.entity.SDKInitInfo;
import com.sdklm.entity.SDKLoginInfo;
import com.sdklm.entity.SDKPaymentInfo;
import com.sdklm.listener.OnSDKListener;

import standin.Billing;

public class ShouMengSDKManager {
	private static final ShouMengSDKManager INSTANCE = new ShouMengSDKManager();
	private OnSDKListener listener;
	private String userId;
	private int logins;

	public static ShouMengSDKManager getInstance(Activity activity) {
		return INSTANCE;
	}

	public void sdkInit(SDKInitInfo info) {
		listener = info.getSdkListener();
		listener.onInit(info.getContext() != null ? 0 : 1);
	}

	public void sdkLogin(SDKLoginInfo info) {
		if (listener == null) {
			return;
		}
		userId = "sm" + Integer.toHexString(info.getActivity().getPackageName().hashCode());
		String token = Integer.toHexString((userId + ++logins).hashCode());
		listener.onLogin(new CallbackInfo(userId, userId + "_account", token), 0);
	}

	public void sdkPay(SDKPaymentInfo info) {
		listener.onPay(Billing.paying ? 0 : 402);
	}

	public void sdkLogout() {
		userId = null;
	}

	public void exit() {
		listener.onExit(0);
	}

	public void sdkFloat(boolean show) {
	}

	public void onSdkResume(Activity activity) {
	}

	public void onSdkPause(Activity activity) {
	}

	public void sdkDestroy() {
	}

	public void sdkRoleInfo(GameRoleInfo info) {
	}
}
