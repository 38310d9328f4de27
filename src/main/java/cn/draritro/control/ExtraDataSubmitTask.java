/*
 * Worker-thread task that reports a role level update for the given extend data through
 * PlatformApi.
 */
package cn.draritro.control;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.control.net.PlatformApi;

class ExtraDataSubmitTask implements Runnable {
    final CommonSdkImpl impl;
    final Activity activity;
    final CommonSdkExtendData extendData;

    ExtraDataSubmitTask(final CommonSdkImpl impl, final Activity activity, final CommonSdkExtendData extendData) {
        this.impl=impl;
        this.activity=activity;
        this.extendData=extendData;
    }

    public void run() {
        // prepare gives this thread a message queue for Handlers made during the report; loop
        // serves that queue and returns only when the looper quits.
        Looper.prepare();
        try {
            PlatformApi.getInstance(activity).reportRoleLevelUpdate(extendData, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Looper.loop();
    }
}
