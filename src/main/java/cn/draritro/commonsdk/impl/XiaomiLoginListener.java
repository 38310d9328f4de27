package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

class XiaomiLoginListener implements OnLoginProcessListener {

    final XiaomiSdkImpl impl;

    XiaomiLoginListener(XiaomiSdkImpl paramXiaomiSdkImpl) {
        this.impl = paramXiaomiSdkImpl;
    }

    public void finishLoginProcess(int paramInt, MiAccountInfo paramMiAccountInfo) {
        Logger.d(Integer.valueOf(paramInt));
        switch (paramInt) {
            default:
                this.impl.notifyLoginFailed();
                return;
            case -102:
                this.impl.handler.sendEmptyMessage(20000);
                return;
            case 0:

        }
        this.impl.accountInfo = paramMiAccountInfo;
        this.impl.handler.sendEmptyMessage(10000);
    }

}
