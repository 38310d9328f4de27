/*
 * Handles the result of the SdkCenterManger relogin view. Code 0 stores the uid and reports
 * success with a JSON of uid, time and sign; other codes report failure -1.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.sdk.api.LoginCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class ReloginCallback implements LoginCallBack {

	final SdkCenterImpl outer;

	ReloginCallback(SdkCenterImpl outer) {
		super();

		this.outer = outer;
	}

	@Override
	public void callback(int code, String uid, String time, String sign, String extra) {
		Logger.d("callback" + code);
		if(code == 0) {
			this.outer.userId = uid;
			JSONObject json = new JSONObject();
			try {
				json.put("uid", uid);
				json.put("time", time);
				json.put("sign", sign);
				this.outer.implCallback.onLoginSuccess(this.outer.userId, "", json, null, null);
			}
			catch(JSONException e) {
				e.printStackTrace();
			}

			return;
		}

		this.outer.implCallback.onLoginFail(-1);
	}
}
