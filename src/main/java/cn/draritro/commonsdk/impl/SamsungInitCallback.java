package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.sdk.api.InitCallBack;

class SamsungInitCallback implements InitCallBack {
    final SamsungSdkImpl sdk;


    @Override
    public void callback(int arg0, String arg1) {
        Logger.d("code: " + arg0 + " ,desc: " + arg1);
        if (0 == arg0) {
            sdk.callBack.initOnFinish("初始化成功", 0);
        } else {
            sdk.callBack.initOnFinish("初始化失败", -1);
        }
    }

    SamsungInitCallback(SamsungSdkImpl samsungsdkimpl) {
        sdk = samsungsdkimpl;
    }
}
