package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.common.model.biz.ReqUserInfoParam;

import org.json.JSONException;
import org.json.JSONObject;

class OppoTokenCallback implements ApiCallback {

	final OppoLoginCallback outer;

	OppoTokenCallback(OppoLoginCallback oppoLoginCallback) {
		outer = oppoLoginCallback;
	}

	@Override
	public void onSuccess(String resultMsg) {
		try {
			JSONObject obj = new JSONObject(resultMsg);
			outer.outer.token = obj.getString("token");
			outer.outer.ssoid = obj.getString("ssoid");
    	    ReqUserInfoParam param = new ReqUserInfoParam(
    	    		outer.outer.token, outer.outer.ssoid);
			GameCenterSDK.getInstance().doGetUserInfo(
					param, new OppoUserInfoCallback(
							this));
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onFailure(String resultMsg, int resultCode) {
		Logger.d("doGetTokenAndSsoid.onFailure");
		outer.outer.callback.onLoginFail(-1);
	}

}
