// Stand-in for the XMWan game SDK (com.xmwsdk): init, sign-in, billing, exit, float view and role reports.
// Init answers 0; login answers 0 with an authorization code built from the activity and the order of the call; pay
// answers 99 (cancelled, "not paid") unless a test switched standin.Billing.paying on; exit answers 0 ("exit").
package com.xmwsdk.control;

import android.app.Activity;

import com.xmwsdk.inface.XmwIDispatcherCallback;
import com.xmwsdk.model.GameRoleInfo;
import com.xmwsdk.model.PayInfo;

import org.json.JSONException;
import org.json.JSONObject;

import standin.Billing;

public class XmwMatrix {
	private static final XmwMatrix INSTANCE = new XmwMatrix();
	boolean floating;
	int logins;
	GameRoleInfo role;

	public static XmwMatrix getInstance() {
		return INSTANCE;
	}

	public void initxmw(Activity activity, XmwIDispatcherCallback callback, boolean landScape) {
		callback.onFinished(0, "{}");
	}

	public void invokeLogin(Activity activity, XmwIDispatcherCallback callback, boolean landScape) {
		JSONObject json = new JSONObject();
		try {
			json.put("authorization_code", Integer.toHexString(System.identityHashCode(activity)) + "x" + (++logins));
		} catch (JSONException e) {
			callback.onFinished(1, "{}");
			return;
		}
		callback.onFinished(0, json.toString());
	}

	public void invokePay(Activity activity, XmwIDispatcherCallback callback, PayInfo payInfo) {
		callback.onFinished(Billing.paying ? 0 : 99, "{}");
	}

	public void exitXMW(Activity activity, XmwIDispatcherCallback callback) {
		callback.onFinished(0, "{}");
	}

	public void showXMWFloating() { floating = true; }
	public void dismissXMWFloating() { floating = false; }
	public void closeXmw(Activity activity) { floating = false; }
	public void setGameRole(GameRoleInfo info) { role = info; }
	public void upDataRole(GameRoleInfo info) { role = info; }
}
