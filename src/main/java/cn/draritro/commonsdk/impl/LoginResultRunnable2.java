/*
 * Runs on the UI thread to turn a Muzhiwan login result code into calls on MuzhiwanImpl: 1 reports
 * success with a JSON of token and app key, 6 starts a new login with the saved login info, and
 * every other code, 4 included, reports failure with -1.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResultRunnable2 implements Runnable{
	private final int code;
	private final String message;
	final MuzhiwanLoginCallBack parent;
	
	LoginResultRunnable2(MuzhiwanLoginCallBack muzhiwanLoginCallBack, int code,
			String msg) {
		parent = muzhiwanLoginCallBack;
		this.code= code;
		message = msg;
	}

	@Override
	public void run() {

		if (code == 1) {
			Logger.d("登录成功");
			JSONObject json = new JSONObject();
			// If a put throws, the trace is printed and neither success nor failure is reported.
			try {
				json.put("token", message);
				json.put("appkey", PhoneInfoUtil.getMzwAppKey(parent.impl.activity));
				parent.impl.callback.onLoginSuccess("", "", json, null, null);
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} else if (code == 6) {
			Logger.d("切换账号");
			parent.impl.login(parent.impl.activity, parent.loginInfo);
		} else if (code == 4) {
			Logger.d("取消登录");
			parent.impl.callback.onLoginFail(-1);
		}else {
			Logger.d("登录失败");
			parent.impl.callback.onLoginFail(-1);
		}
	}
}
