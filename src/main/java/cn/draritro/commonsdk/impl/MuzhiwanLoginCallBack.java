/*
 * Receives Muzhiwan login results, logs them and hands code and message to LoginResultRunnable2 on
 * the UI thread; while MuzhiwanImpl has no activity the result is dropped after logging.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.Logger;

import com.muzhiwan.sdk.core.callback.MzwLoignCallback;

class MuzhiwanLoginCallBack extends MzwLoignCallback {
	final MuzhiwanImpl impl;
	final CommonSdkLoginInfo loginInfo;
	MuzhiwanLoginCallBack(MuzhiwanImpl impl, CommonSdkLoginInfo info) {
		this.impl = impl;
		loginInfo = info;
	}

	@Override
	public void onResult(int code, String msg) {
		Logger.d("登录结果:" + code + "_" + msg);
		if (impl.activity != null) {
			impl.activity.runOnUiThread(new LoginResultRunnable2(this, code, msg));
		}
	}
}
