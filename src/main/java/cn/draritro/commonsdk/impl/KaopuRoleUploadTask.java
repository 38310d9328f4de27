/*
 * Runnable that submitExtendData starts on a new thread. When the user is logged in, it sends the
 * role level, server name, role name and a numeric server id to KPSuperSDK.setUserGameRole.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.entry.CommonSdkExtendData;

import com.kaopu.supersdk.api.KPSuperSDK;

class KaopuRoleUploadTask implements Runnable{
    final KaopuCommonImpl outer;
    final CommonSdkExtendData data;
    final  Activity activity;
    KaopuRoleUploadTask(KaopuCommonImpl outer, CommonSdkExtendData data, Activity activity){
        this.outer = outer;
        this.data = data;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Gives this worker thread a Looper; the Looper.loop at the end then keeps the thread
        // processing messages until its looper quits.
        Looper.prepare();
        if(KPSuperSDK.isLogin()){
            int serverId=0;
            try {
                // A server id that is not a decimal integer, such as "s1", is printed as an
                // exception and sent as 0.
                serverId = Integer.parseInt(data.getServceId());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            KPSuperSDK.setUserGameRole(activity, data.getRoleLevel(),
                    data.getServceName(),data.getRoleName(), serverId);
        }
        Looper.loop();
    }
}
