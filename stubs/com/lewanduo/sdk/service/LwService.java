// Stand-in for the Lewan ("lewanduo") game SDK (com.lewanduo.sdk): init, sign-in, billing and role reports.
// Login answers onLoginSuccess with a JSON account built from the app id given to init; pay answers onPayFail
// ("not paid") unless a test switched standin.Billing.paying on.
package com.lewanduo.sdk.service;

import android.app.Activity;

import com.lewanduo.sdk.activity.ILewanPayCallBack;
import com.lewanduo.sdk.view.LoginView;

import java.util.HashMap;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import standin.Billing;

public class LwService {
	private static final LwService INSTANCE = new LwService();
	String appId;
	int logins;

	public static LwService getInstance() {
		return INSTANCE;
	}

	public void init(Activity activity, HashMap<String, String> params) {
		appId = params.get("app_id");
	}

	public void goToLogin(LoginView.LoginStateInfo callback) {
		String userId = appId + "0" + (++logins);
		JSONObject json = new JSONObject();
		try {
			json.put("code", "lw" + userId);
			json.put("userId", userId);
			json.put("userName", "lewan" + userId);
			json.put("registTime", String.valueOf(System.currentTimeMillis() / 1000));
			json.put("password", Integer.toHexString(userId.hashCode()));
			json.put("token", Integer.toHexString((userId + appId).hashCode()));
			json.put("channelId", appId);
		} catch (JSONException e) {
			callback.onLoginFailed(e.getMessage());
			return;
		}
		callback.onLoginSuccess(json.toString());
	}

	public void goToYBALPay(HashMap<String, Object> params, ILewanPayCallBack callback) {
		TreeMap<String, String> result = new TreeMap<String, String>();
		result.put("gameOrderId", String.valueOf(params.get("gameOrderId")));
		if (Billing.paying) {
			callback.onPaySuccess(result);
		} else {
			callback.onPayFail(result);
		}
	}

	public void goInServer(HashMap<String, String> params) {
	}

	public void userRoleInfo(HashMap<String, String> params) {
	}
}
