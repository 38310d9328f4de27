/*
 * Sends role and server data, built by AnzhiAdapter.buildExtendJson, to AnzhiSDK on its own
 * thread. A Looper is prepared first so the SDK call can use handlers, and Looper.loop keeps the
 * thread alive afterwards.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.entry.CommonSdkExtendData;

class SubGameInfoRunnable implements Runnable {
    final AnzhiAdapter adapter;
    final CommonSdkExtendData extendData;

    SubGameInfoRunnable(AnzhiAdapter adapter, CommonSdkExtendData data) {
        this.adapter = adapter;
        this.extendData = data;
    }

    @Override
    public void run() {
        Looper.prepare();
        adapter.sdk.subGameInfo(adapter.buildExtendJson(extendData));
        Looper.loop();
    }
}
