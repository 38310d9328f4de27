/*
 * Handles the result of the KKK login screen for the Baidu CPS channel. Code 0 counts as success:
 * it stores the uid on the adapter, copies the app id, app name and CPS tag id into the shared
 * login singleton, and reports a login JSON that also carries time and sign. It then sends the CPS
 * login tag. Any other code reports failure with -1.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.sdk.api.LoginCallBack;

import com.baidu.fy.cps.BDCpsSDK;

import org.json.JSONException;
import org.json.JSONObject;

class CpsLoginCallback implements LoginCallBack {
	final BaiduCpsImpl cps;

	CpsLoginCallback(BaiduCpsImpl cps) {
		this.cps = cps;
	}

	@Override
	public void callback(int code, String uid, String time, String sign, String signType) {
		if (code == 0) {
			// uid must be set before loginTag below, which skips the tag when uid is empty.
			cps.uid = uid;
			Logger.d("uid =" + cps.uid);
			JSONObject exJson = new JSONObject();
			try {
				CommonBackLoginInfo.getInstance().bdcps_AppId = "" + PhoneInfoUtil.getAppIdBaiducps(cps.activity2);
				CommonBackLoginInfo.getInstance().bdcps_AppName = PhoneInfoUtil.getAppName(cps.activity2);
				CommonBackLoginInfo.getInstance().bdcps_TagId = BDCpsSDK.getTagID(cps.activity2);
				exJson.put("uid", uid);
				exJson.put("time", time);
				exJson.put("sign", sign);
				exJson.put("AppId", "" + PhoneInfoUtil.getAppIdBaiducps(cps.activity2));
				exJson.put("AppName", PhoneInfoUtil.getAppName(cps.activity2));
				exJson.put("TagId", BDCpsSDK.getTagID(cps.activity2));
				// signType is not forwarded in the JSON.
				cps.implCallback.onLoginSuccess(uid, uid, exJson, null, null);
				// A JSONException above skips both onLoginSuccess and this tag.
				cps.loginTag();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			cps.implCallback.onLoginFail(-1);
		}
	}
}
