/*
 * Listens for the result of CHSdk.enterGame. Success sets the owner's attempt counter to 1, and
 * exit retries with the same role data; the counter in ChSdkImpl.enterGame limits how many times
 * it retries.
 */
package cn.draritro.commonsdk.impl;

import android.util.Log;

import cn.draritro.commonsdk.entry.CommonSdkExtendData;

import com.chsdk.api.EnterGameCallBack;

class ChEnterGameCallback implements EnterGameCallBack {
	final ChSdkImpl owner;
	final CommonSdkExtendData data;

	ChEnterGameCallback(ChSdkImpl owner, CommonSdkExtendData data) {
		this.owner = owner;
		this.data = data;
	}

	@Override
	public void success() {
		owner.enterGameCount = 1;
	}

	@Override
	public void exit() {
		Log.e("commonsdk", "enterGame.failed");
		// This recursion stops once enterGameCount reaches 5.
		owner.enterGame(this.data);
	}

}
