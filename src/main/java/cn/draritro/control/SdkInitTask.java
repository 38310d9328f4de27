/*
 * Worker-thread task that reports a role login for the given extend data through PlatformApi,
 * inside a Looper prepared for this thread.
 */
package cn.draritro.control;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.control.net.PlatformApi;

class SdkInitTask implements Runnable {
   final CommonSdkImpl impl;
   final Activity activity;
   final CommonSdkExtendData extendData;

	SdkInitTask(final CommonSdkImpl impl, final Activity activity, final CommonSdkExtendData extendData) {
		this.impl=impl;
		this.activity = activity;
		this.extendData=extendData;
	}

	public void run() {
        Looper.prepare();
        // Unlike the role tasks there is no try block here, so an exception from this report ends
        // run before Looper.loop is reached.
        PlatformApi.getInstance(activity).reportRoleLogin(extendData,
                null);
        Looper.loop();
    }
}
