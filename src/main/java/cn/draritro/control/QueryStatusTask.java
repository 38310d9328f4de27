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

	QueryStatusTask(CommonSdkImpl commonSdkImpl, KKKCallback paramKKKCallback) {
		this.impl = commonSdkImpl;
		callback = paramKKKCallback;
	}

	public void run() {
		String str1 = CommonBackLoginInfo.getInstance().guid;
		HashMap<String, String> localHashMap = new HashMap<String, String>();
		localHashMap.put("guid", str1);
		ResultInfo resultInfo = PlatformApi.isWapProxy(impl.mActivity)
				.queryOrder(impl.mImpl.getChannelID(), localHashMap);
		if (resultInfo.code == 0) {
			try {
				JSONObject localJSONObject = new JSONObject(resultInfo.data);
				int i = localJSONObject.getInt("status");
				callback.onSuccess("" + i);
				return;
			} catch (JSONException localJSONException) {
				localJSONException.printStackTrace();
				return;
			}
		}
		callback.onFailure(resultInfo.msg, resultInfo.code);
	}
}
