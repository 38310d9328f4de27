package cn.draritro.commonsdk.entry;

import org.json.JSONException;
import org.json.JSONObject;

/** 360 登录结果中的 token 部分 */
public class TokenInfo {

	private String accessToken;

	public static TokenInfo pareJson(String json) {
		TokenInfo info = new TokenInfo();
		try {
			info.accessToken = new JSONObject(json).optString("access_token");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return info;
	}

	public String getAccessToken() {
		return accessToken;
	}
}
