/*
 * Passes completion of the channel SDK's initialization on to the welcome-screen callback given to
 * GfanSdkAdapter.initWelcomeActivity, with null as the success payload.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.api.KKKCallback;

import com.mappn.sdk.init.InitControl;

// 机锋初始化完成后通知欢迎页回调
class GfanInitListener implements InitControl.Listener {

    final GfanSdkAdapter adapter;

    final KKKCallback callback;

    public void onComplete() {
        callback.onSuccess(null);
    }

    GfanInitListener(GfanSdkAdapter gfanAdapter, KKKCallback kkkcallback) {
        adapter = gfanAdapter;
        callback = kkkcallback;
    }
}
