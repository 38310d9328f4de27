/*
 * Handles the Baidu game exit event. It clears the adapter's userId and then reports the exit to
 * the framework with code 0.
 */
package cn.draritro.commonsdk.impl;

import com.baidu.gamesdk.OnGameExitListener;

class GameExitListener implements OnGameExitListener {
	final BaiduAdapter sdk;

	GameExitListener(BaiduAdapter sdk) {
		this.sdk = sdk;
	}

	@Override
	public void onGameExit() {
		sdk.userId = null;
		sdk.sdkCallBack.exitViewOnFinish("退出游戏", 0);
	}
}
