// Stand-in for the Muzhiwan game SDK (com.muzhiwan.sdk): init, login and pay, answered through the callback
// of the call. Pay answers 0 (not paid) unless a test set standin.Billing.paying.
package com.muzhiwan.sdk.core;

import android.app.Activity;

import com.muzhiwan.sdk.core.callback.MzwInitCallback;
import com.muzhiwan.sdk.core.callback.MzwLoignCallback;
import com.muzhiwan.sdk.core.callback.MzwPayCallback;
import com.muzhiwan.sdk.service.MzwOrder;

import standin.Billing;

public class MzwSdkController {
	private static final MzwSdkController INSTANCE = new MzwSdkController();
	private Activity activity;
	private int logins;

	public static MzwSdkController getInstance() {
		return INSTANCE;
	}

	public void init(Activity activity, int orientation, MzwInitCallback callback) {
		this.activity = activity;
		callback.onResult(activity != null ? 1 : 0, "orientation " + orientation);
	}

	public void doLogin(MzwLoignCallback callback) {
		if (activity == null) {
			callback.onResult(0, "not initialised");
			return;
		}
		String user = "mzw" + Integer.toHexString(activity.getPackageName().hashCode());
		callback.onResult(1, user + "." + Integer.toHexString((user + ++logins).hashCode()));
	}

	public void doPay(MzwOrder order, MzwPayCallback callback) {
		callback.onResult(Billing.paying ? 1 : 0, order);
	}

	public void destory() {
		activity = null;
	}
}
