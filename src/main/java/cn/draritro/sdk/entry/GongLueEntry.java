package cn.draritro.sdk.entry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 攻略条目
 */
public class GongLueEntry {
	public String title;
	public String date;
	public String readCount;
	public String url;

	// [{"title","date","read","url"}]
	public static List<GongLueEntry> parseList(String data) {
		List<GongLueEntry> list = new ArrayList<GongLueEntry>();
		try {
			JSONArray array = new JSONArray(data);
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				GongLueEntry entry = new GongLueEntry();
				entry.title = item.optString("title");
				entry.date = item.optString("date");
				entry.readCount = item.optString("read");
				entry.url = item.optString("url");
				list.add(entry);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
}
