/*
 * Handles the Ewan exit flow started by EwanImpl.showExitView. Whether the platform asks the game
 * to show its own exit dialog or reports that the game exited, it calls the platform exit with the
 * stored activity and reports exit result 0 to sdkCallback.
 */
package cn.draritro.commonsdk.impl;

import cn.ewan.supersdk.open.SuperLogoutListener;
import cn.ewan.supersdk.open.SuperPlatform;

class EwanLogoutListener implements SuperLogoutListener {
	final EwanImpl owner;

    EwanLogoutListener(EwanImpl owner) {
        this.owner = owner;
    }

	@Override
	public void onGamePopExitDialog() {
		// 弹出游戏自带的退出确认框
		SuperPlatform.getInstance().exit(owner.activity);
		// Reported with code 0, the same code as a direct game exit.
		owner.sdkCallback.exitViewOnFinish("弹出游戏自带的退出确认框", 0);
	}

	@Override
	public void onGameExit() {
		// 游戏退出
		SuperPlatform.getInstance().exit(owner.activity);
		owner.sdkCallback.exitViewOnFinish("游戏退出", 0);
	}

}
