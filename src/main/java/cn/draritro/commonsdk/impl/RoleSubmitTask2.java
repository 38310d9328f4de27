/*
 * Runnable for a worker thread. It copies the role id, name, level, server id and name, money and
 * VIP level from CommonSdkExtendData into a RoleData, then submits it as a role login through the
 * SdkCenterManger of com.fishyoo.sdk.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.Logger;

import com.fishyoo.sdk.SdkCenterManger;
import com.fishyoo.sdk.entry.RoleData;

class RoleSubmitTask2 implements Runnable {

	final FishCommonSdk adapter;
	final CommonSdkExtendData extendData;
	final Activity activity;

	RoleSubmitTask2(FishCommonSdk adapter, CommonSdkExtendData extendData, Activity activity) {
		super();

		this.adapter = adapter;
		this.extendData = extendData;
		this.activity = activity;
	}

	@Override
	public void run() {
		// Gives this thread a Looper so called code that needs one can use it; Looper.prepare
		// throws if the thread already has a looper, so run this on a fresh thread.
		Looper.prepare();
		RoleData roleData = new RoleData();
		roleData.setRoleId(this.extendData.getRoleId());
		roleData.setRoleName(this.extendData.getRoleName());
		roleData.setRoleLevel(this.extendData.getRoleLevel());
		roleData.setServerId(this.extendData.getServceId());
		roleData.setServerName(this.extendData.getServceName());
		roleData.setUserMoney(this.extendData.getUserMoney());
		roleData.setVipLevel(this.extendData.getVipLevel());
		SdkCenterManger.getInstance().submitExtendDataRoleLogin(this.activity, roleData);
		Logger.d("******fish role logins******");
		// Looper.loop blocks until the looper quits, so the thread stays alive after submitting.
		Looper.loop();
	}
}
