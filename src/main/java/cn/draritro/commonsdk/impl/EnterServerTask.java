/*
 * Runs the "enterServer" role-data report on the background thread that submitExtendData starts,
 * using the activity and role data captured at construction.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.entry.CommonSdkExtendData;

class EnterServerTask implements Runnable {

    final Qihoo360Impl owner;
    final Activity activity;
    final CommonSdkExtendData extendData ;

    EnterServerTask(Qihoo360Impl qihoo360Impl, Activity activity, CommonSdkExtendData extendData) {
        this.owner = qihoo360Impl;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        // Looper.prepare gives this worker thread a message queue before the report, and
        // Looper.loop then keeps processing that queue, so run does not return while the loop
        // runs.
        Looper.prepare();
        Qihoo360Impl.sendRoleData(activity, "enterServer", this.extendData);
        Looper.loop();
    }
}
