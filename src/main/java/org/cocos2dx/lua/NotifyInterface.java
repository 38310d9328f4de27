/*
 * Queues local notifications from the game, saves them as a time-ordered chain in the
 * "game_notifyshared" preferences file and starts NotifyService for the earliest one. init must
 * run first, because it sets the activity used for preferences and for starting the service, and
 * it creates the list that addNotify appends to. commitNotify sorts the buffered entries, links
 * each one to the next entry's time, writes them as JSON under "<time>data" keys and then clears
 * the buffer. Every write here goes through one cached editor, so values put by init or
 * setNotifyAlarm are saved only when a later commit runs.
 */
package org.cocos2dx.lua;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class NotifyInterface {
	private static Cocos2dxActivity sActivity = null;
	private static String sAppName;
	private static int sIconId = 0;
	
	private static List<NotifyData> sNotifyList = null; //temp cache notify list ;
	
	private static SharedPreferences.Editor sEditor = null;
	private static SharedPreferences sSPreferences = null;
	
	public static void init(Cocos2dxActivity activity, int iconId, String appname) {
		//android 设置通知，需要app名字
		sActivity = activity;
		sAppName = appname;
		sIconId = iconId;
		if (sNotifyList == null) {
			sNotifyList = new ArrayList<NotifyData>();
		}
		getEditor().putString("AppName", sAppName);
		getEditor().putInt("IconId", sIconId);
		getEditor().putString("PackageName", sActivity.getPackageName());
	}
	
	/**
	 * time must be a decimal string of the fire time in wall-clock milliseconds, since it later
	 * feeds an RTC alarm; a non-numeric value throws NumberFormatException.
	 */
	public static void addNotify(String time,String msg,String sound, boolean isVibrate,boolean isLed) {
		NotifyData data = new NotifyData();
		data.msg = msg;
		data.curTime = Long.parseLong(time);
		data.isLed = isLed;
		data.isVibrate = isVibrate;
		data.sound = sound;
		
		sNotifyList.add(data);
	}
	
	public static void cleanAllNotify() {
		if (sNotifyList == null) {
			Log.v("notifyinterface", "notify list is null");
		}
		else {
			sNotifyList.clear();
		}
	}
	public static void commitNotify() {
		if (sNotifyList == null || sNotifyList.size() == 0) {
		}
		else {
			// Example: entries added at 3000, 1000 and 2000 sort to 1000, 2000, 3000 and get
			// nextTime 2000, 3000 and 0, and the alarm is set for 1000. Entries with equal times
			// share one key, so the later one in sorted order overwrites the earlier.
			Collections.sort(sNotifyList, new Comparator<NotifyData>()
					{
						public int compare(NotifyData lhs, NotifyData rhs) {
							return lhs.curTime < rhs.curTime ? -1 : lhs.curTime > rhs.curTime ? 1 : 0;
						}
					});
			Log.i("notifyInterface", "commit notify,size = "+ sNotifyList.size());
			
			for (int i = 0; i < sNotifyList.size(); ++i) {
				NotifyData curData = sNotifyList.get(i);
				// The last entry keeps nextTime 0, which ends the chain in ShowNotifyReceiver and
				// NotifyService.
				if (i < sNotifyList.size()-1) {
					curData.nextTime = sNotifyList.get(i+1).curTime;
				}
				//sp key:
				//time+"data"
				setEditor(getEditor().putString(curData.curTime+"data", curData.toString()));
			}
			getEditor().commit();
			//schedule the alarm for the earliest notification
			NotifyData firstData = sNotifyList.get(0);
			setNotifyAlarm(firstData.curTime);
			cleanAllNotify();
		}
		
	}
	
	public static void setNotifyAlarm(long tarTime) {
		if (0 == tarTime) {
			Log.i("notifyInterface", "no next time");
			return;
		}
		Log.i("notifyInterface", "set new alarm ,time = "+tarTime);
		Intent intent = new Intent(sActivity, NotifyService.class);
		intent.putExtra("CurrentTime", tarTime);
		//store next notify info
		setEditor(getEditor().putLong("CurrentTime", tarTime));
		sActivity.getBaseContext().startService(intent);
	}
	
	public static SharedPreferences getSharedPreferences() {
		if (sSPreferences == null) {
			sSPreferences = sActivity.getBaseContext().getSharedPreferences("game_notifyshared", Context.MODE_PRIVATE);
		}
		return sSPreferences;
	}
	public static SharedPreferences.Editor getEditor() {
		if (sEditor == null) {
			sEditor = getSharedPreferences().edit();
		}
		return sEditor;
	}
	
	public static void setEditor(SharedPreferences.Editor editor) {
		sEditor = editor;
	}
	
	/**
	 * toString serializes these fields into JSON, and ShowNotifyReceiver parses it back by the
	 * same key names.
	 */
	public static class NotifyData {
		long curTime = 0;
		String msg = "";
		String sound = "";
		boolean isVibrate = false;
		boolean isLed = false;
		
		long nextTime = 0;
		/**
		 * convert notify data to json string
		 */
		public String toString() {
			JSONObject jsObj = new JSONObject();
			try {
				jsObj = jsObj.put("curTime", curTime)
				.put("msg", msg)
				.put("sound", sound)
				.put("isVibrate", isVibrate)
				.put("isLed", isLed)
				.put("nextTime", nextTime)
				;
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return jsObj.toString();
		}
	}
}
