/*
 * Turns the XmwMatrix init result into initOnFinish: code 0 reports success with status 0.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import com.xmwsdk.inface.XmwIDispatcherCallback;

class XmwInitCallback implements XmwIDispatcherCallback {

    public XmwInitCallback(final XmwSdkAdapter owner,final CommonSdkCallBack callBack) {
        this.owner = owner;
        this.callBack = callBack;
    }

    public void onFinished(int code, String result) {
        if (code == 0) {
            callBack.initOnFinish("初始化成功", 0);
        } else {
            callBack.initOnFinish("初始化失败", -1);
        }
    }

    final private XmwSdkAdapter owner;
    final private CommonSdkCallBack callBack;
}
