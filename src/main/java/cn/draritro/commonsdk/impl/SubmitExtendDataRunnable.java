/*
 * Runs HuaweiSdkImpl.submitPlayerInfo on a worker thread that first prepares a Looper, so any
 * Handler created during addPlayerInfo has a Looper on this thread.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.entry.CommonSdkExtendData;

class SubmitExtendDataRunnable implements Runnable {
    final HuaweiSdkImpl huaweiSdkImpl;
    final Activity activity;
    final CommonSdkExtendData extendData;

    SubmitExtendDataRunnable(HuaweiSdkImpl enclosing, Activity activity, CommonSdkExtendData extendData) {
        huaweiSdkImpl = enclosing;
        this.activity = activity;
        this.extendData = extendData;
    }

    public void run() {
        Looper.prepare();
        huaweiSdkImpl.submitPlayerInfo(activity, extendData);
        // loop() blocks until the Looper is quit, so this thread keeps running after the
        // submission.
        Looper.loop();
    }

}
