/*
 * Sends "login role" data for the current role to the Ewan platform on a worker thread, which
 * EwanImpl.submitExtendData starts for each call. Looper.prepare gives the thread a message queue
 * before collectData runs, and Looper.loop then runs that queue.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.ewan.supersdk.open.CollectInfo;
import cn.ewan.supersdk.open.SuperCollectRoleData;
import cn.ewan.supersdk.open.SuperPlatform;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;

class EwanRoleCollectTask implements Runnable {
	final EwanImpl owner;
	final CommonSdkExtendData data;
	final Activity activity;

    EwanRoleCollectTask(EwanImpl owner, CommonSdkExtendData extendData, Activity activity) {
        this.owner = owner;
        this.data = extendData;
        this.activity = activity;
    }

	@Override
	public void run() {
		// Looper.prepare throws if the thread already has a Looper, so each task needs its own new
		// thread.
		Looper.prepare();
		CollectInfo collectInfo = new CollectInfo(
				SuperCollectRoleData.getCollectRoleDataType(SuperCollectRoleData.loginRole),
				data.getServceId(), data.getServceName(), data.getRoleId(),
				data.getRoleName(), Integer.parseInt(data.getRoleLevel()),
				"login role");
		SuperPlatform.getInstance().collectData(activity, collectInfo);
		Looper.loop();
	}
}
