package cn.draritro.commonsdk.impl;

import com.xiaomi.gamecenter.sdk.OnExitListner;

class XiaomiExitListener implements OnExitListner {

    final XiaomiSdkImpl impl;

    XiaomiExitListener(XiaomiSdkImpl paramXiaomiSdkImpl) {
        this.impl = paramXiaomiSdkImpl;
    }

    public void onExit(int paramInt) {
        if (paramInt == 10001) {
            this.impl.callBack.exitViewOnFinish("游戏退出", 0);
        }
    }

}
