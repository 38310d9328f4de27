/*
 * Listens for CHSdk init events. Only exit does anything: it ends the whole process at once with
 * System.exit(0).
 */
package cn.draritro.commonsdk.impl;

import com.chsdk.api.InitCallBack;

class ChInitCallback implements InitCallBack {
	final ChSdkImpl owner;

	ChInitCallback(ChSdkImpl owner) {
		this.owner = owner;
	}

	@Override
	public void updateDialogClosed() {
	}

	@Override
	public void initFinished(boolean finished) {

	}

	@Override
	public void exit() {
		System.exit(0);
	}
}
