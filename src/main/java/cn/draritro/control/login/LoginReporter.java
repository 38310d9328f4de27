package cn.draritro.control.login;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.control.net.PlatformApi;

import java.util.HashMap;

import org.json.JSONObject;

/** 登录或支付后，把渠道交来的数据告诉平台服务器 */
public class LoginReporter {

	/** 已验证用户的渠道登录数据（如 YSDK 的 token），没有则不发送 */
	public static void reportLogin(Activity activity, String channelId, JSONObject data) {
		if (data == null) {
			return;
		}
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("channel", channelId == null ? "" : channelId);
		params.put("user_id", CommonBackLoginInfo.getInstance().userId);
		params.put("guid", CommonBackLoginInfo.getInstance().guid);
		params.put("data", data.toString());
		Logger.d("reportLogin " + params);
		PlatformApi.getInstance(activity).refreshToken(params);
	}

	public static void noticeOrder(Activity activity, String channelId, JSONObject order) {
		Logger.d("noticeOrder " + order);
		PlatformApi.getInstance(activity).noticeOrder(channelId, order);
	}
}
