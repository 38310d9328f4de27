/*
 * Background task started by MomoImpl.submitExtendData: it gives its thread a Looper, sends
 * enter-server role data only when the shared login info has a non-empty user id, then loops.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;

class ExtendDataRunnable implements Runnable {
	private final MomoImpl impl ;
	private final CommonSdkExtendData extendData;
	ExtendDataRunnable(MomoImpl momoImpl, CommonSdkExtendData info) {
		impl = momoImpl;
		extendData = info;
	}

	public void run() {
		Looper.prepare();
		if (!TextUtils.isEmpty(CommonBackLoginInfo.getInstance().userId)) {
			// 1 = enter server
			MomoImpl.submitRoleData(1,
					extendData);
		}
		Looper.loop();
	}
}
