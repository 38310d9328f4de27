/*
 * Passes the channel exit dialog outcome on: exitGameSuccess reports 0 to the shared exit
 * callback, and exitGameFail reports -1 so play continues.
 */
package cn.draritro.commonsdk.impl;

import com.asyx.jdsdk.ExitGameListener;

class JdExitListener implements ExitGameListener {
    final JdSdkAdapter adapter;

    JdExitListener(JdSdkAdapter adapter) {
        this.adapter = adapter;
    }

    public void exitGameFail() {
        adapter.sdkCallBack.exitViewOnFinish("继续游戏", -1);
    }

    public void exitGameSuccess() {
        adapter.sdkCallBack.exitViewOnFinish("游戏退出", 0);
    }
}
