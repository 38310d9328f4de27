/*
 * Receives the result of YLSuperSDK.auth started in YlSdkAdapter.init and passes success or
 * failure to the init callback.
 */
package cn.draritro.commonsdk.impl;

import com.ylwl.supersdk.api.YLSuperSDK;
import com.ylwl.supersdk.callback.YLAuthCallBack;

class YlAuthCallback implements YLAuthCallBack {
    YlAuthCallback(final YlSdkAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onAuthSuccess() {
        owner.callBack.initOnFinish("初始化成功", 0);

        // The logout listener is registered only after a successful auth; it gets this callback so
        // it can reach the adapter through owner.
        YLSuperSDK.registerLogoutCallBack(new YlLogoutCallback(this));
    }

    @Override
    public void onAuthFailed() {
        owner.callBack.initOnFinish("初始化失败", -1);
    }

    final YlSdkAdapter owner;
}
