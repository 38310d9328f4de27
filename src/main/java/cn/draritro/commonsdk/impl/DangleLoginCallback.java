/*
 * Turns the Downjoy login result into implCallback calls. Code 2000 stores umid and reports
 * success with a JSON object of appid, token and umid, while 2001 and 2002 report failure -1.
 */
package cn.draritro.commonsdk.impl;

import com.downjoy.CallbackListener;
import com.downjoy.LoginInfo;

import org.json.JSONException;
import org.json.JSONObject;

class DangleLoginCallback implements CallbackListener<LoginInfo> {
	final DangleImpl owner;

	DangleLoginCallback(DangleImpl impl) {
		owner = impl;
	}

	public void callback(int responseCode, LoginInfo loginInfo) {
		handleLoginResult(responseCode, loginInfo);
	}

	public void handleLoginResult(int responseCode, LoginInfo loginInfo) {
		// Every branch also requires non-null loginInfo; other codes, or any code with null info,
		// report nothing.
		if (responseCode == 2000 && loginInfo != null) {
			String umid = loginInfo.getUmid();
			String loginName = loginInfo.getUserName();
			String access_token = loginInfo.getToken();

			owner.umid = umid;// 返回的唯一ID
			JSONObject registerInfo = new JSONObject();
			try {
				// Concatenating with an empty string turns keyIds[0] into a string, including
				// "null" when the element is null.
				registerInfo.put("appid", owner.keyIds[0] + "");
				registerInfo.put("token", access_token);
				registerInfo.put("umid", owner.umid);
				owner.implCallback.onLoginSuccess(owner.umid, loginName,
						registerInfo, null, null);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (responseCode == 2001 && loginInfo != null) {
			owner.implCallback.onLoginFail(-1);
		} else if (responseCode == 2002 && loginInfo != null) {
			owner.implCallback.onLoginFail(-1);
		}
	}
}
