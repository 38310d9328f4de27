package cn.draritro.commonsdk.entry;

import org.json.JSONException;
import org.json.JSONObject;

/** 渠道退出对话框的选择（2 = 退出） */
public class CommonBackExitInfo {

	public int which;
	public String label;

	public static CommonBackExitInfo parseJson(String json) {
		CommonBackExitInfo info = new CommonBackExitInfo();
		try {
			JSONObject obj = new JSONObject(json);
			info.which = obj.optInt("which", -1);
			info.label = obj.optString("label");
		} catch (JSONException e) {
			info.which = -1;
			e.printStackTrace();
		}
		return info;
	}

	@Override
	public String toString() {
		JSONObject json = new JSONObject();
		try {
			json.put("which", which);
			json.put("label", label == null ? "" : label);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}
}
