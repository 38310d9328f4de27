/*
 * Forwards the Xiaomi exit result; only code 10001 reports a game exit with status 0, and other
 * codes are ignored.
 */
package cn.draritro.commonsdk.impl;

import com.xiaomi.gamecenter.sdk.OnExitListner;

class XiaomiExitListener implements OnExitListner {

    final XiaomiSdkImpl impl;

    XiaomiExitListener(XiaomiSdkImpl impl) {
        this.impl = impl;
    }

    public void onExit(int code) {
        if (code == 10001) {
            this.impl.callBack.exitViewOnFinish("游戏退出", 0);
        }
    }

}
