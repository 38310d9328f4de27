package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.entry.CommonSdkExtendData;

class ServerIdUpdater implements Runnable {

    final OperateCommonSdk adapter;
    final CommonSdkExtendData data;

    ServerIdUpdater(OperateCommonSdk adapter, CommonSdkExtendData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void run() {
        Looper.prepare();
        if (adapter.sdkManager != null) {
            adapter.sdkManager.setServer("" + data.getServceId());
        }
        Looper.loop();
    }
}
