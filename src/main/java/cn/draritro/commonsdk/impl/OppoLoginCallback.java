package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;

class OppoLoginCallback implements ApiCallback {

	final OppoSdkImpl outer;

	OppoLoginCallback(OppoSdkImpl oppoSdkImpl) {
		outer = oppoSdkImpl;
	}
	@Override
	public void onSuccess(String resultMsg) {
    	GameCenterSDK.getInstance().doGetTokenAndSsoid(new OppoTokenCallback(this));
	}

	@Override
	public void onFailure(String resultMsg, int resultCode) {
		Logger.d("doLogin.onFailure");
		outer.callback.onLoginFail(-1);
	}

}
