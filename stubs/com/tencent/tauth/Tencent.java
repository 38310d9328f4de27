// Stand-in for Tencent's QQ connect SDK (com.tencent.tauth.Tencent): login answers onComplete with a JSONObject
// holding openid, access_token, pay_token, pf and pfkey. The openid comes from the app id and the app; the tokens
// also from the login count, so each login gets fresh ones.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
	private final String appId;
	private int logins;

	private Tencent(String appId) {
		this.appId = appId;
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(appId);
	}

	public void login(Activity activity, String scope, IUiListener listener) {
		String openid = Integer.toHexString((appId + "|" + activity.getPackageName()).hashCode()).toUpperCase();
		String token = Integer.toHexString((openid + "|" + scope + "|" + ++logins).hashCode());
		JSONObject response = new JSONObject();
		try {
			response.put("ret", 0);
			response.put("openid", openid);
			response.put("access_token", "at" + token);
			response.put("pay_token", "pt" + token);
			response.put("pf", "desktop_m_qq-10000144-android-2002-");
			response.put("pfkey", "pk" + token);
		} catch (JSONException e) {
			listener.onError(-1, e.getMessage());
			return;
		}
		listener.onComplete(response);
	}

	public void logout(Context context) {
	}
}
