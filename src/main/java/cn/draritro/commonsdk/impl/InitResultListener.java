/*
 * Forwards the SQwan init result to the owner's callback: code 0 on success, or -1 with a message
 * that fetching parameters failed.
 */
package cn.draritro.commonsdk.impl;

import android.os.Bundle;

import com.sqwan.msdk.api.SQResultListener;

class InitResultListener implements SQResultListener {
    final SQwanImpl owner;

    InitResultListener(SQwanImpl sqwanimpl) {
        owner = sqwanimpl;
    }

    @Override
    public void onSuccess(Bundle bundle)
    {
        owner.sdkCallBack.initOnFinish("初始化成功", 0);
    }

    @Override
    public void onFailture(int code, String msg)
    {
        owner.sdkCallBack.initOnFinish("初始化失败,获取参数失败", -1);
    }
}
