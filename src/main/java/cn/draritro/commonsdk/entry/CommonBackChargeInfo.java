package cn.draritro.commonsdk.entry;

import org.json.JSONException;
import org.json.JSONObject;

/** The pay result given to the game. */
public class CommonBackChargeInfo {

	public int statusCode;
	public String desc;

	@Override
	public String toString() {
		JSONObject json = new JSONObject();
		try {
			json.put("statusCode", statusCode);
			json.put("desc", desc == null ? "" : desc);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}
}
