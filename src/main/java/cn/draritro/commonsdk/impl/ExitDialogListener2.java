/*
 * Maps the Umipay exit dialog result to exitViewOnFinish: code 4 reports quitting the game with 0,
 * and any other code reports continuing with -1.
 */
package cn.draritro.commonsdk.impl;

import net.ouwan.umipay.android.api.ExitDialogCallbackListener;

class ExitDialogListener2 implements ExitDialogCallbackListener {

    final UmipaySdkAdapter owner;

    ExitDialogListener2(UmipaySdkAdapter adapter)
    {
        owner = adapter;
    }

    @Override
    public void onExit(int i) {
        if (i == 4) {
            owner.callBack.exitViewOnFinish("游戏退出", 0);

        } else {
            owner.callBack.exitViewOnFinish("继续游戏", -1);
        }
    }
}
