/*
 * Handles the end of a CH account switch by starting a fresh CHSdk login, passing false, whose
 * result goes to ChSwitchLoginCallback.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;

import com.chsdk.api.CHSdk;
import com.chsdk.api.SwitchAccountCallBack;

class ChSwitchAccountCallback implements SwitchAccountCallBack {
	final ChSdkImpl owner;
	final Activity activity;

	ChSwitchAccountCallback(ChSdkImpl owner, Activity activity) {
		this.owner = owner;
		this.activity = activity;
	}

	@Override
	public void finish() {
		CHSdk.login(this.activity, new ChSwitchLoginCallback(this), false);
	}
}
