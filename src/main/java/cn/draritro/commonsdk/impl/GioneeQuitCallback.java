/*
 * Passes the quit dialog result to the shared exit callback: quitting reports 0, and cancelling
 * reports -1 and keeps the game running.
 */
package cn.draritro.commonsdk.impl;

import com.gionee.gamesdk.floatwindow.QuitGameCallback;

class GioneeQuitCallback implements QuitGameCallback {
    final GioneeSdkAdapter adapter;

    GioneeQuitCallback(GioneeSdkAdapter adapter) {
        this.adapter = adapter;
    }

    public void onCancel() {
        adapter.sdkCallBack.exitViewOnFinish("取消退出", -1);
        // 不退出游戏
    }

    public void onQuit() {
        adapter.sdkCallBack.exitViewOnFinish("退出游戏", 0);
        // 退出游戏
    }
}
