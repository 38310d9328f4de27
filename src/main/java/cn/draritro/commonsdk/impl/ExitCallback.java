package cn.draritro.commonsdk.impl;

import com.meizu.gamesdk.model.callback.MzExitListener;

class ExitCallback implements MzExitListener {
    final MeizuSdk impl;

    ExitCallback(MeizuSdk paramMeizuSdk) {
        this.impl = paramMeizuSdk;
    }

    public void callback(int paramInt, String paramString) {
        if (paramInt == 1) {
            this.impl.sdkCallBack.exitViewOnFinish("游戏退出", 0);
        } else if (paramInt == 2) {

            this.impl.sdkCallBack.exitViewOnFinish("继续游戏", -1);
        }
    }

}
