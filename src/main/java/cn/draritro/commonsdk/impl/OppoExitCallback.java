package cn.draritro.commonsdk.impl;

import com.nearme.game.sdk.callback.GameExitCallback;

/**
 * Forwards the GameCenterSDK exit confirmation upward; only exitGame exists here and it always
 * reports code 0.
 */
class OppoExitCallback implements GameExitCallback {

	private final OppoSdkImpl outer;

	OppoExitCallback(OppoSdkImpl oppoSdkImpl) {
		outer = oppoSdkImpl;
	}

	@Override
	public void exitGame() {
		outer.sdkCallback.exitViewOnFinish("游戏退出", 0);

	}

}
