/*
 * Handles the CH login result. On success it stores the uid on the owner, builds the login JSON
 * and reports success. On failure it reports code -1, and exit is forwarded as the framework exit.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;

import com.chsdk.api.LoginCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class ChLoginCallback implements LoginCallBack {
	final ChSdkImpl owner;

	ChLoginCallback(ChSdkImpl owner) {
		this.owner = owner;
	}

	@Override
	public void failed(String message) {
		owner.callback.onLoginFail(-1);
	}

	@Override
	public void success(String account, String uid, String token) {
		// The empty-string concatenation turns a null uid into the text "null".
		owner.userId = "" + uid;
		JSONObject dataJson = new JSONObject();
		try {
			dataJson.put("userid", owner.userId);
			dataJson.put("token", token);
			// The time is sent as a string of milliseconds since the epoch, while the version is
			// the integer 2.
			dataJson.put("times", System.currentTimeMillis() + "");
			dataJson.put("platform_api_version", 2);
			// The channel token is stored before onLoginSuccess runs, so code inside that callback
			// can already read it.
			CommonBackLoginInfo.getInstance().channelToken = token;
			// The uid is passed as both of the first two arguments.
			owner.callback.onLoginSuccess(owner.userId, owner.userId, dataJson, null, null);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void exit() {

		owner.commonCallback.exitViewOnFinish("退出游戏", 0);
	}
}
