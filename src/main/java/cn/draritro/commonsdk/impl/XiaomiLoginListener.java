/*
 * Routes the Xiaomi login result into the impl. Code 0 stores the account info and posts message
 * 10000 to the impl's handler, -102 posts 20000, and any other code reports login failure
 * directly.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

class XiaomiLoginListener implements OnLoginProcessListener {

    final XiaomiSdkImpl impl;

    XiaomiLoginListener(XiaomiSdkImpl impl) {
        this.impl = impl;
    }

    public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
        Logger.d(Integer.valueOf(code));
        switch (code) {
            default:
                this.impl.notifyLoginFailed();
                return;
            case -102:
                this.impl.handler.sendEmptyMessage(20000);
                return;
            // Case 0 falls out of the switch to the lines below; it is the only path that stores
            // the account.
            case 0:

        }
        this.impl.accountInfo = accountInfo;
        this.impl.handler.sendEmptyMessage(10000);
    }

}
