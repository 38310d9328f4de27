/*
 * Reports init success with code 0 once the channel SDK finishes loading the game that
 * JdSdkAdapter.init started.
 */
package cn.draritro.commonsdk.impl;

import com.asyx.jdsdk.LoadingListener;

class JdLoadingListener implements LoadingListener {
    // ////////////加载成功////////////////
    final JdSdkAdapter adapter;

    JdLoadingListener(JdSdkAdapter adapter) {
        this.adapter = adapter;
    }

    public void loadingFinsh() {
        adapter.sdkCallBack.initOnFinish("初始化成功", 0);
    }
}
