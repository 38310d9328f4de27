/*
 * Receives the result of CHSdk.updateLevel and only logs it; no result goes back to the framework.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.chsdk.api.UpdateRoleCallBack;

class ChUpdateRoleCallback implements UpdateRoleCallBack {
	final ChSdkImpl owner;

	ChUpdateRoleCallback(ChSdkImpl owner) {
		this.owner = owner;
	}

	@Override
	public void success() {
		Logger.d("updateLevel success");
	}

	@Override
	public void failed(String message) {
		Logger.d("updateLevel failed");
	}
}
