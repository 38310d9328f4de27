package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.weibo.game.sdk.callback.SinaGameCallBack;
import com.weibo.game.sdk.callback.SinaUser;

import org.json.JSONException;
import org.json.JSONObject;

class WeiboLoginCallback implements SinaGameCallBack {

	private final WeiboSdkImpl outer;

	WeiboLoginCallback(WeiboSdkImpl weiboSdkImpl) {
		outer = weiboSdkImpl;
	}

	@Override
	public void onResult(int i, Object obj) {
		// Results 0, 2 and 3 report login failure -1, and 1 is success. Any other value is ignored
		// and sends no callback.
		switch (i) {
		case 0:
		case 2:
			outer.callback.onLoginFail(-1);
			break;
		case 1:

			// On result 1, obj must be a SinaUser, or this cast throws ClassCastException.
			SinaUser sinaUser = (SinaUser) obj;
			Logger.d("user = " + sinaUser.toString());
			outer.userId = sinaUser.getId();
			outer.userName = sinaUser.getUserName();
			JSONObject data = new JSONObject();
			try {
				data.put("suid", outer.userId);
				data.put(
						"appkey",
						PhoneInfoUtil.getSinaGameAppkey(outer.activity).replace("sina_",
								""));
				data.put("deviceid", PhoneInfoUtil.getImeiCode(outer.activity));
				data.put("token", sinaUser.getToken());
				// Session data and hasCheck are set before onLoginSuccess, so the shared login
				// info is ready when the callback runs.
				CommonBackLoginInfo.getInstance().setSessionData(data);
				CommonBackLoginInfo.getInstance().hasCheck = true;
				outer.callback.onLoginSuccess(outer.userId, outer.userName, data,
						null, null);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			break;
		case 3:
			outer.callback.onLoginFail(-1);
			break;

		default:
			break;
		}
	}

}
