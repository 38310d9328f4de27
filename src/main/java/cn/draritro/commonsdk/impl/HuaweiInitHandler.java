/*
 * Receives the result codes that HuaweiInitListener posts and continues the login flow on this
 * Handler's thread, which is the thread that constructed HuaweiSdkImpl.
 */
package cn.draritro.commonsdk.impl;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.util.Logger;

class HuaweiInitHandler extends Handler {
    final HuaweiSdkImpl huaweiSdkImpl;

    HuaweiInitHandler(HuaweiSdkImpl enclosing) {
        huaweiSdkImpl = enclosing;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            Logger.d("huawei init succes ok");
            // HuaweiInitListener sets initialized before posting 0, so this second login call
            // skips init and starts the actual login.
            huaweiSdkImpl.login(huaweiSdkImpl.activity, huaweiSdkImpl.loginInfo);
        } else if (msg.what == -1) {
            // A failed init is reported as a login failure, because init only runs from inside
            // login.
            huaweiSdkImpl.implCallback.onLoginFail(-1);
            Logger.d("huawei init err ");
        } else if (msg.what == 200) {

        }
    }
}
