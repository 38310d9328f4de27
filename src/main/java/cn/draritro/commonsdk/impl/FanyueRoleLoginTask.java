/*
 * Reports a role login to Fanyue on a worker thread. It prepares a Looper before calling
 * gameRoleLogin so that code needing a Looper can run on this thread. Looper.loop() does not
 * return unless the looper is quit, so the thread stays alive.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.entry.CommonSdkExtendData;

import com.fanyue.fygamesdk.FanyueManager;

/**
 * 上报角色登录
 */
class FanyueRoleLoginTask implements Runnable {
	final FanyueImpl owner;
	final Activity activity;
	final CommonSdkExtendData data;

	FanyueRoleLoginTask(FanyueImpl impl, Activity activity, CommonSdkExtendData data) {
		owner = impl;
		this.activity = activity;
		this.data = data;
	}

	@Override
	public void run() {
		Looper.prepare();
		FanyueManager manager = FanyueManager.getInstance(activity);
		manager.gameRoleLogin(Integer.parseInt(data.getServceId()), data.getServceName(), data.getRoleId(),
				data.getRoleName(), Integer.parseInt(data.getRoleLevel()));
		Looper.loop();
	}
}
