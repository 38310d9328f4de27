/*
 * Reports DuWan SDK init results to the common SDK callback, mapping result code 1 to success (0)
 * and every other code to failure (-1).
 */
package cn.draritro.commonsdk.impl;

import com.duwan.sdk.callback.DWCallback;

class DWInitCallback implements DWCallback {
    final DWNetSdkImpl owner;

    DWInitCallback(DWNetSdkImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int code, String response) {
        if (code == 1) {
            owner.sdkCallback.initOnFinish("初始化成功", 0);
        } else {
            owner.sdkCallback.initOnFinish("初始化失败,获取参数失败", -1);
        }
    }
}
