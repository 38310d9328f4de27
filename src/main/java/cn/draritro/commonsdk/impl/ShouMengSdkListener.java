/*
 * Turns ShouMeng SDK result codes into calls on the callbacks of its ShouMengSdkImpl owner. A
 * successful login fills the owner's userId and sessionUserId, reports a JSON login result and
 * turns the float on. Init, logout, exit and pay codes map to fixed messages and status values. In
 * onLogin, onLogout and onExit, codes that are not named get no callback.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.sdklm.entity.CallbackInfo;
import com.sdklm.listener.OnSDKListener;
import com.sdklm.shoumeng.sdk.game.ShouMengSDKManager;

import org.json.JSONException;
import org.json.JSONObject;

class ShouMengSdkListener implements OnSDKListener {

	ShouMengSdkListener(ShouMengSdkImpl k) {
		owner = k;
	}

	final ShouMengSdkImpl owner;

	@Override
	public void onPay(int code) {

		if (code == 0) {
			owner.implCallback.onPayFinish(0);
		} else {
			// 402 and every other nonzero code end the same way, with -2.
			if (402 == code) { // 取消
				owner.implCallback.onPayFinish(-2);
			} else { // 错误
				owner.implCallback.onPayFinish(-2);
			}
		}
	}


	@Override
	public void onLogout(int code) {
		// Only code 0 is forwarded; other logout codes are dropped.
		if (code == 0) {

			owner.callBack.ReloginOnFinish("用户切换账号", 0);
			Logger.d("onLogout success");
		}
	}

	@Override
	public void onLogin(CallbackInfo callbackInfo, int code) {

		if (code == 0) {
			owner.userId = callbackInfo.getUserId();
			owner.sessionUserId = owner.userId;

			JSONObject loginResult = new JSONObject();
			try {
				loginResult.put("user_id", callbackInfo.getUserId());
				loginResult.put("login_account", callbackInfo.getUserAccount());
				loginResult.put("session_id", callbackInfo.getTokenInfo());
				// platform_api_version is set to 2 on every successful login result.
				loginResult.put("platform_api_version", 2);
			} catch (JSONException e) {

				e.printStackTrace();
			}
			owner.implCallback.onLoginSuccess(owner.userId, owner.sessionUserId, loginResult, null, null);
			// Uses owner.activity, so the activity from the latest call on the owner hosts the
			// float.
			ShouMengSDKManager.getInstance(owner.activity).sdkFloat(true);

		} else if (201 == code) {
			owner.implCallback.onLoginFail(-1);
		} else if (203 == code) {
			owner.implCallback.onLoginFail(-1);
		}

	}



	@Override
	public void onInit(int code) {
		if (code == 0) {
			owner.callBack.initOnFinish("初始化成功", 0);
		} else {

			owner.callBack.initOnFinish("初始化失败,获取参数失败", -1);
		}

	}


	@Override
	public void onExit(int code) {

		if (code == 0) {

			owner.callBack.exitViewOnFinish("游戏退出", 0);

		} else {

			// Only 201 maps to continue playing; other nonzero codes report nothing.
			if (201 == code) {
				owner.callBack.exitViewOnFinish("继续游戏", -1);
			}

		}

	}

}
