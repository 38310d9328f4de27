/*
 * Sends role data to AnFengSDK from the background thread that submitExtendData starts.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.entry.CommonSdkExtendData;

import com.anfeng.pay.AnFengSDK;

class AnFengRoleTask implements Runnable {

    final Activity activity;
    final CommonSdkExtendData extendData;
    final AnFengCommonSdk sdk;

    AnFengRoleTask(AnFengCommonSdk sdk, Activity activity, CommonSdkExtendData extendData) {
        this.sdk = sdk;
        this.activity = activity;
        this.extendData = extendData;
    }

    public void run() {
        // Gives this worker thread a Looper. loop() below does not return until that Looper is
        // quit, so the thread stays alive after the call.
        Looper.prepare();
        AnFengSDK.setRoleData(activity, extendData.getRoleId(), extendData.getRoleName(),
                Integer.parseInt(extendData.getRoleLevel()), extendData.getServceId(),
                extendData.getServceName());
        Looper.loop();
    }
}
