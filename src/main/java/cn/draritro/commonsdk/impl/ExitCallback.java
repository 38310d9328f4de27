/*
 * Maps the Meizu exit result onto the common SDK callback. Code 1 reports an exit with status 0,
 * code 2 reports continuing with status -1, and any other code reports nothing.
 */
package cn.draritro.commonsdk.impl;

import com.meizu.gamesdk.model.callback.MzExitListener;

class ExitCallback implements MzExitListener {
    final MeizuSdk impl;

    ExitCallback(MeizuSdk impl) {
        this.impl = impl;
    }

    public void callback(int code, String msg) {
        if (code == 1) {
            this.impl.sdkCallBack.exitViewOnFinish("游戏退出", 0);
        } else if (code == 2) {

            this.impl.sdkCallBack.exitViewOnFinish("继续游戏", -1);
        }
    }

}
