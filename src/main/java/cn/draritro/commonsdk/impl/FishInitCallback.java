/*
 * Turns the Fish SDK's init status into the common init callback on FishCommonSdk.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.fishyoo.sdk.api.InitCallBack;

class FishInitCallback implements InitCallBack {
    final FishCommonSdk fishCommonSdk;

    FishInitCallback(FishCommonSdk enclosing) {
        fishCommonSdk = enclosing;
    }

    public void callback(int status, String desc) {
        Logger.d("code: " + status + " ,desc: " + desc);
        // Status 0 reports code 0, and any other status, such as 1 or -5, reports -1.
        if (status == 0) {
            fishCommonSdk.callBack.initOnFinish("初始化成功", 0);
        } else {
            fishCommonSdk.callBack.initOnFinish("初始化失败", -1);
        }
    }
}
