/*
 * Forwards the exit result and its message to the outer callback, passing code 0 through and
 * turning every other code into 2.
 */
package cn.draritro.commonsdk.impl;

import com.fishyoo.sdk.api.ExitCallBack;

class ExitFinishListener implements ExitCallBack {

	final FishCommonSdk outer;

	ExitFinishListener(FishCommonSdk outer) {
		super();

		this.outer = outer;
	}

	public void onFinish(String message, int code) {
		if(code == 0) {
			this.outer.callBack.exitViewOnFinish(message, 0);
			return;
		}

		this.outer.callBack.exitViewOnFinish(message, 2);
	}
}
