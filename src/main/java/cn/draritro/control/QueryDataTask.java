/*
 * Builds an encrypted platform URL from the logged-in guid and the channel id and passes it to
 * onSuccess on the calling thread. There is no failure path, and a null guid goes into the map as
 * is.
 */
package cn.draritro.control;

import cn.draritro.commonsdk.api.KKKCallback;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.control.net.PlatformApi;

import java.util.HashMap;

class QueryDataTask implements Runnable {
	final CommonSdkImpl impl;
	final KKKCallback callback;

	QueryDataTask(CommonSdkImpl commonSdkImpl, KKKCallback kkkCallback) {
		this.impl = commonSdkImpl;
		callback = kkkCallback;
	}

	public void run() {
		String guid = CommonBackLoginInfo.getInstance().guid;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("guid", guid);
		String url = PlatformApi.isWapProxy(this.impl.mActivity)
				.buildEncryptedUrl(this.impl.mImpl.getChannelID(), params);
		this.callback.onSuccess(url);
	}
}
