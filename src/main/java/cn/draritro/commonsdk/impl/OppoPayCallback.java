package cn.draritro.commonsdk.impl;

import com.nearme.game.sdk.callback.ApiCallback;

/**
 * Maps the SDK pay result to onPayFinish: 0 on success, -2 on any failure, whatever resultCode is.
 */
class OppoPayCallback implements ApiCallback {

	private final OppoSdkImpl outer;

	OppoPayCallback(OppoSdkImpl oppoSdkImpl) {
		outer = oppoSdkImpl;
	}

	@Override
	public void onSuccess(String resultMsg) {
		outer.callback.onPayFinish(0);

	}

	@Override
	public void onFailure(String resultMsg, int resultCode) {
		outer.callback.onPayFinish(-2);
	}

}
