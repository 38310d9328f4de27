/*
 * Holds a time-bounded text notice and builds one from JSON text. parse reads the keys content,
 * start_time and end_time and stores them through the setters.
 */
package cn.draritro.sdk.entry;

import org.json.JSONException;
import org.json.JSONObject;

public class Announcement {

	private String startTime;

	private String endTime;

	private String content;
	
	/**
	 * Returns null when the text is not valid JSON or any of the three keys is missing, so callers
	 * must check for null. A partly filled object is never returned.
	 */
	public static Announcement parse(String jsonString) {
		Announcement announcement = null;
		try {
			JSONObject json = new JSONObject(jsonString);
			announcement = new Announcement();
			announcement.setContent(json.getString("content"));
			announcement.setStartTime(json.getString("start_time"));
			announcement.setEndTime(json.getString("end_time"));
		} catch (JSONException e) {
			e.printStackTrace();
			announcement = null;
		}
		return announcement;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
