package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.entry.CommonSdkExtendData;

import com.anfeng.pay.AnFengSDK;

class AnFengRoleTask implements Runnable {

    final Activity activity;
    final CommonSdkExtendData extendData;
    final AnFengCommonSdk sdk;

    AnFengRoleTask(AnFengCommonSdk sdk2, Activity activity2, CommonSdkExtendData extendData2) {
        sdk = sdk2;
        activity = activity2;
        extendData = extendData2;
    }

    public void run() {
        Looper.prepare();
        AnFengSDK.setRoleData(activity, extendData.getRoleId(), extendData.getRoleName(),
                Integer.parseInt(extendData.getRoleLevel()), extendData.getServceId(),
                extendData.getServceName());
        Looper.loop();
    }
}
