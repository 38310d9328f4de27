package cn.draritro.control;

import cn.draritro.commonsdk.api.KKKCallback;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.control.net.PlatformApi;

import java.util.HashMap;

class QueryDataTask implements Runnable {
	final CommonSdkImpl impl;
	final KKKCallback callback;

	QueryDataTask(CommonSdkImpl commonSdkImpl, KKKCallback paramKKKCallback) {
		this.impl = commonSdkImpl;
		callback = paramKKKCallback;
	}

	public void run() {
		String str1 = CommonBackLoginInfo.getInstance().guid;
		HashMap<String, String> localHashMap = new HashMap<String, String>();
		localHashMap.put("guid", str1);
		String str2 = PlatformApi.isWapProxy(this.impl.mActivity)
				.buildEncryptedUrl(this.impl.mImpl.getChannelID(), localHashMap);
		this.callback.onSuccess(str2);
	}
}
