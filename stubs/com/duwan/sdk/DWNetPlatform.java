// Stand-in for the DuWan game SDK (com.duwan.sdk): sign-in and billing. Result codes: init 1 = ready;
// login 5 = signed in, with {"account_id","token"}; pay 2 = paid, 3 = not paid (unless a test set standin.Billing.paying).
package com.duwan.sdk;

import android.app.Activity;

import com.duwan.sdk.callback.DWCallback;

import org.json.JSONException;
import org.json.JSONObject;

import standin.Billing;

public class DWNetPlatform {
	private static final DWNetPlatform INSTANCE = new DWNetPlatform();
	private boolean ready;
	private int logins;

	public static DWNetPlatform getInstance() {
		return INSTANCE;
	}

	public void init(Activity activity, DWCallback callback) {
		ready = activity != null;
		callback.onResult(ready ? 1 : 0, ready ? "init ok" : "no activity");
	}

	public void setDebug(boolean debug) {
	}

	public void login(Activity activity, DWCallback callback) {
		if (!ready) {
			callback.onResult(6, "not initialised");
			return;
		}
		String accountId = "dw" + Integer.toHexString(activity.getPackageName().hashCode());
		JSONObject result = new JSONObject();
		try {
			result.put("account_id", accountId);
			result.put("token", accountId + "-" + Integer.toHexString((accountId + ++logins).hashCode()));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		callback.onResult(5, result.toString());
	}

	public void pay(Activity activity, Order order, DWCallback callback) {
		if (Billing.paying) {
			callback.onResult(2, order.cpOrderId);
		} else {
			callback.onResult(3, "not paid: " + order.cpOrderId);
		}
	}
}
