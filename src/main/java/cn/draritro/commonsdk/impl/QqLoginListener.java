package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.tencent.tauth.IUiListener;

import org.json.JSONException;
import org.json.JSONObject;

// QQ 登录回调 (QqSdkImpl.login)
class QqLoginListener implements IUiListener {

	final QqSdkImpl qq;

	QqLoginListener(QqSdkImpl qq) {
		this.qq = qq;
	}

	@Override
	public void onComplete(Object response) {
		Logger.d("QQ登录返回 " + response);
		try {
			JSONObject jo = (JSONObject) response;
			qq.userInfo.openid = jo.getString("openid");
			qq.userInfo.accessToken = jo.getString("access_token");
			qq.userInfo.payToken = jo.getString("pay_token");
			qq.userInfo.pf = jo.getString("pf");
			qq.userInfo.pkey = jo.getString("pfkey");
			qq.userInfo.loginType = "qq";
			JSONObject data = new JSONObject();
			data.put("appid", PhoneInfoUtil.getAppIdTX(qq.activity));
			data.put("openid", qq.userInfo.openid);
			data.put("openkey", qq.userInfo.accessToken);
			data.put("type", qq.env);
			data.put("login_type", "qq");
			qq.callback.onLoginSuccess(qq.userInfo.openid, qq.userInfo.openid, data, null, null);
		} catch (JSONException e) {
			e.printStackTrace();
			qq.notifyLoginFail(-1);
		}
	}

	@Override
	public void onError(int code, String message) {
		Logger.d("QQ登录失败 " + code + " " + message);
		qq.notifyLoginFail(-1);
	}

	@Override
	public void onCancel() {
		Logger.d("QQ登录取消");
		qq.notifyLoginFail(-1);
	}
}
