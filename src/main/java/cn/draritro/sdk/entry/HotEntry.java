package cn.draritro.sdk.entry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 热点条目
 */
public class HotEntry {
	private String title;
	private String content;
	private String date;
	private String url;

	// [{"title","content","date","url"}]
	public static List<HotEntry> parseList(String data) {
		List<HotEntry> list = new ArrayList<HotEntry>();
		try {
			JSONArray array = new JSONArray(data);
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				HotEntry entry = new HotEntry();
				entry.title = item.optString("title");
				entry.content = item.optString("content");
				entry.date = item.optString("date");
				entry.url = item.optString("url");
				list.add(entry);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getDate() {
		return date;
	}

	public String getUrl() {
		return url;
	}
}
