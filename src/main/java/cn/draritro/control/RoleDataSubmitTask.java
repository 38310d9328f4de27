/*
 * Worker-thread task that reports role creation and then role login for one extend data through
 * PlatformApi.
 */
package cn.draritro.control;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.control.net.PlatformApi;

class RoleDataSubmitTask implements Runnable {
    final CommonSdkImpl impl;
    final Activity activity;
    final CommonSdkExtendData extendData;

    RoleDataSubmitTask(final CommonSdkImpl impl, final Activity activity, final CommonSdkExtendData extendData) {
        this.impl=impl;
        this.activity=activity;
        this.extendData=extendData;
    }

    public void run() {
        Looper.prepare();
        // Both reports share one try block, so if the creation report throws, the login report is
        // skipped and the stack trace is printed before the looper starts.
        try {
            //创建角色
            PlatformApi.getInstance(activity).reportRoleCreate(extendData, null);
            //角色上线
            PlatformApi.getInstance(activity).reportRoleLogin(extendData, null);

        } catch (Exception e) {
            e.printStackTrace();
        }

        Looper.loop();
    }
}
