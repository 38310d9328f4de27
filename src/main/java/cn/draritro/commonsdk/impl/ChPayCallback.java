/*
 * Maps the CH pay outcome to the framework's codes: 0 for success and -2 for failure.
 */
package cn.draritro.commonsdk.impl;

import com.chsdk.api.PayCallBack;

class ChPayCallback implements PayCallBack {
	final ChSdkImpl owner;

	ChPayCallback(ChSdkImpl owner) {
		this.owner = owner;
	}

	@Override
	public void success(String message) {
		owner.callback.onPayFinish(0);
	}

	@Override
	public void failed(String message) {
		owner.callback.onPayFinish(-2);
	}

}
