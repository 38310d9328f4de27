/*
 * Turns the CH exit confirmation into the framework's exit result, with code 0.
 */
package cn.draritro.commonsdk.impl;

import com.chsdk.api.ExitCallBack;

class ChExitCallback implements ExitCallBack {
	final ChSdkImpl owner;

	ChExitCallback(ChSdkImpl owner) {
		this.owner = owner;
	}

	@Override
	public void exit() {
		owner.commonCallback.exitViewOnFinish("退出游戏", 0);
	}
}
