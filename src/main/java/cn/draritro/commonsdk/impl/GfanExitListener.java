/*
 * Turns the channel SDK's exit-dialog result into the shared exit callback: a confirmed exit
 * reports code 0 and a cancelled exit reports -1.
 */
package cn.draritro.commonsdk.impl;

import com.mappn.sdk.exit.ExitControl;

class GfanExitListener implements ExitControl.Listener {
    final GfanSdkAdapter adapter;

    GfanExitListener(GfanSdkAdapter gfanAdapter) {
        adapter = gfanAdapter;
    }


    @Override
    public void exit(boolean result) {
        if (result) {

            adapter.sdkCallBack.exitViewOnFinish("退出游戏成功", 0);
        } else {
            adapter.sdkCallBack.exitViewOnFinish("取消退出游戏", -1);
        }
    }
}
