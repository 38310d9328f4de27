/*
 * Relays the Downjoy exit-dialog result to the shared callback: 2000 reports quitting with status
 * 0, 2002 reports continuing with -1, and other codes report nothing.
 */
package cn.draritro.commonsdk.impl;

import com.downjoy.CallbackListener;

class DangleExitCallback implements CallbackListener<String> {
	final DangleImpl owner;

	DangleExitCallback(DangleImpl impl) {
		owner = impl;
	}

	public void callback(int responseCode, String message) {
		handleExitResult(responseCode, message);
	}

	public void handleExitResult(int responseCode, String exitInfo) {
		if (2000 == responseCode) {
			owner.callBack.exitViewOnFinish("游戏退出", 0);
		} else if (2002 == responseCode) {
			owner.callBack.exitViewOnFinish("继续游戏", -1);
		}
	}
}
