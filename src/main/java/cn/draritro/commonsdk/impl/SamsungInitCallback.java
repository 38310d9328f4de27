/*
 * Reports account SDK initialisation for SamsungSdkImpl through its callBack. After logging the
 * code and text, code 0 becomes a success message with 0 and any other code becomes a failure
 * message with -1.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.sdk.api.InitCallBack;

class SamsungInitCallback implements InitCallBack {
    final SamsungSdkImpl sdk;


    @Override
    public void callback(int code, String msg) {
        Logger.d("code: " + code + " ,desc: " + msg);
        if (0 == code) {
            sdk.callBack.initOnFinish("初始化成功", 0);
        } else {
            sdk.callBack.initOnFinish("初始化失败", -1);
        }
    }

    SamsungInitCallback(SamsungSdkImpl samsungsdkimpl) {
        sdk = samsungsdkimpl;
    }
}
