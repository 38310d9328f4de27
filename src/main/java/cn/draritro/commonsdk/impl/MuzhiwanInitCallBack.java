/*
 * Reports Muzhiwan SDK initialization to the common callback as a fixed success message with code
 * 0, for whatever code and message onResult receives.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import com.muzhiwan.sdk.core.callback.MzwInitCallback;

class MuzhiwanInitCallBack implements MzwInitCallback {
	final MuzhiwanImpl impl;
	final CommonSdkCallBack callback;
	MuzhiwanInitCallBack(MuzhiwanImpl impl, CommonSdkCallBack callBack) {
		super();
		this.impl = impl;
		callback = callBack;
	}

	@Override
	public void onResult(int code, String msg) {
		this.callback.initOnFinish("初始化成功", 0);
	}
}
