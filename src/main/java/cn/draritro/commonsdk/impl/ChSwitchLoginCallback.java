/*
 * Handles the login that follows an account switch, and reports the same login JSON and codes as
 * ChLoginCallback. Unlike ChLoginCallback, it does not update the stored channel token. It reaches
 * the adapter's fields through the owner of the switch callback.
 */
package cn.draritro.commonsdk.impl;

import com.chsdk.api.LoginCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class ChSwitchLoginCallback implements LoginCallBack {
	final ChSwitchAccountCallback switchCallback;

	ChSwitchLoginCallback(ChSwitchAccountCallback switchCallback) {
		this.switchCallback = switchCallback;
	}

	@Override
	public void failed(String message) {
		switchCallback.owner.callback.onLoginFail(-1);
	}

	@Override
	public void success(String account, String uid, String token) {
		// A null uid becomes the text "null" because of the string concatenation.
		switchCallback.owner.userId = "" + uid;
		JSONObject dataJson = new JSONObject();
		try {
			dataJson.put("userid", switchCallback.owner.userId);
			dataJson.put("token", token);
			dataJson.put("times", System.currentTimeMillis() + "");
			dataJson.put("platform_api_version", 2);
			// A JSONException skips this call, so the framework then gets neither success nor
			// failure.
			switchCallback.owner.callback.onLoginSuccess(switchCallback.owner.userId, switchCallback.owner.userId, dataJson, null, null);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void exit() {
		switchCallback.owner.commonCallback.exitViewOnFinish("退出游戏", 0);
	}
}
