package cn.draritro.commonsdk.entry;

import org.json.JSONException;
import org.json.JSONObject;

/** The token part of a Qihoo login result. */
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
