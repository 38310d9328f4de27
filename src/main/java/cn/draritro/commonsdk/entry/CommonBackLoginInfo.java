package cn.draritro.commonsdk.entry;

import org.json.JSONException;
import org.json.JSONObject;

/** 已登录用户；toString() 为交给游戏的登录结果 */
public class CommonBackLoginInfo {

	private static CommonBackLoginInfo instance;

	public String userId;
	public String userName;
	public String guid;
	public String cp_ext;
	public String new_sign;
	public String timestamp;
	public String channelToken;
	public String bdcps_AppId;
	public String bdcps_AppName;
	public String bdcps_TagId;
	public int statusCode;
	public int platformChanleId;
	public int is_realname;
	public int is_bind_phone;
	public boolean isLogined;
	public boolean isChangeUser;
	public boolean hasCheck;
	public boolean isReward;
	/** 登录验证时一起发送的渠道会话数据 */
	private JSONObject sessionData;

	public static synchronized CommonBackLoginInfo getInstance() {
		if (instance == null) {
			instance = new CommonBackLoginInfo();
		}
		return instance;
	}

	public void setSessionData(JSONObject data) {
		this.sessionData = data;
	}

	public JSONObject getSessionData() {
		return sessionData;
	}

	@Override
	public String toString() {
		JSONObject json = new JSONObject();
		try {
			json.put("userId", userId == null ? "" : userId);
			json.put("userName", userName == null ? "" : userName);
			json.put("guid", guid == null ? "" : guid);
			json.put("timestamp", timestamp == null ? "" : timestamp);
			json.put("cp_ext", cp_ext == null ? "" : cp_ext);
			json.put("new_sign", new_sign == null ? "" : new_sign);
			json.put("statusCode", statusCode);
			json.put("isChangeUser", isChangeUser);
			json.put("platformChanleId", platformChanleId);
			json.put("is_realname", is_realname);
			json.put("is_bind_phone", is_bind_phone);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}
}
