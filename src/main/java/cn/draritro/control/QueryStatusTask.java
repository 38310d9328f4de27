/*
 * Asks the platform for the status tied to the logged-in guid and the channel id, and passes the
 * integer status to onSuccess as a string, so 2 becomes "2". A non-zero code goes to onFailure
 * with the reply's message and code.
 */
package cn.draritro.control;

import cn.draritro.commonsdk.api.KKKCallback;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.ResultInfo;
import cn.draritro.control.net.PlatformApi;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class QueryStatusTask implements Runnable {
	final CommonSdkImpl impl;
	final KKKCallback callback;

	QueryStatusTask(CommonSdkImpl commonSdkImpl, KKKCallback kkkCallback) {
		this.impl = commonSdkImpl;
		callback = kkkCallback;
	}

	public void run() {
		String guid = CommonBackLoginInfo.getInstance().guid;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("guid", guid);
		ResultInfo resultInfo = PlatformApi.isWapProxy(impl.mActivity)
				.queryOrder(impl.mImpl.getChannelID(), params);
		if (resultInfo.code == 0) {
			try {
				JSONObject json = new JSONObject(resultInfo.data);
				int status = json.getInt("status");
				callback.onSuccess("" + status);
				return;
			} catch (JSONException e) {
				e.printStackTrace();
				return;
			}
		}
		callback.onFailure(resultInfo.msg, resultInfo.code);
	}
}
