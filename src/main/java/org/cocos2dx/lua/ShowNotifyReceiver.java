/*
 * Shows one stored local notification when the alarm set by NotifyService fires, then moves the
 * chain forward. It looks up the JSON entry that NotifyInterface saved under "<time>data" in
 * "game_notifyshared" and builds the notification with the requested sound, vibration and LED
 * options. It then removes the entry, records nextTime as CurrentTime and starts NotifyService
 * with it. A nextTime of 0 makes the service do nothing, which ends the chain.
 */
package org.cocos2dx.lua;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class ShowNotifyReceiver extends BroadcastReceiver {
	/**
	 * Incremented for each shown notification, so each one gets its own id within the process and
	 * none replaces an earlier one.
	 */
	private static int notifyId = 0;
	private static long oldNotify = 0;
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i("show notify receiver", "on receive");
		SharedPreferences sp = context.getSharedPreferences("game_notifyshared", Context.MODE_PRIVATE);
		long curTime = intent.getLongExtra("CurrentTime", 0);
		if (0 == curTime) {
			Log.i("show notify receiver", "on receive, but curTime is 0");
			return;
		}
		// Drops any time not later than the last one shown in this process, so a repeated or
		// out-of-order broadcast does not show twice.
		if (oldNotify > 0 && curTime <= oldNotify) {
			Log.i("show notify receiver", "curTime less oldNotify,abort it");
			return ;
		}
		oldNotify = curTime;
		// A missing entry yields "", which fails JSON parsing, so the fields keep the defaults
		// below and an empty notification is shown with nextTime 0. Fields are read in order, so a
		// failure part-way through keeps the ones read before it.
		String strData = sp.getString(curTime + "data", "");
		
		
		String msg = "";
		String sound = "";
		boolean isVibrate=false;
		boolean isLed = false;
		long nextTime = 0;
		try {
        	JSONObject jsObj = new JSONObject(strData);
        	msg = jsObj.getString("msg");
        	sound = jsObj.getString("sound");
        	isVibrate = jsObj.getBoolean("isVibrate");
        	isLed = jsObj.getBoolean("isLed");
        	nextTime = jsObj.getLong("nextTime");
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		//showing notification
        String appName = sp.getString("AppName", "");
        String packageName = sp.getString("PackageName", "");
        
        NotificationManager ntfMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent nIntent = new Intent(context,Cocos2dxActivity.class);
        //叫起activity通用写法，如果activity位于top，那么不做任何处理。如果不在top，那么回到这个activity
        nIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        nIntent.setComponent(new ComponentName(packageName,"org.cocos2dx.lua.AppActivity"));
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, nIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        
        
      Resources res = context.getResources();
      Notification notify = new Notification();
      notify.icon = res.getIdentifier("icon", "drawable", packageName);//customize icon
      notify.tickerText = msg;// ticker text shown in the status bar
      notify.when = System.currentTimeMillis();// 通知时间
      notify.number = 1;
      notify.flags = Notification.FLAG_AUTO_CANCEL;//自动取消(自动被删除掉)
      
      // Example: "bell.mp3" looks up the raw resource bell and falls back to the default sound if
      // none is found. A name without .mp3 is appended to the internal media content URI, and an
      // empty name uses the default sound.
      if (!"".equals(sound)) {
    	  if (sound.contains(".mp3")) {
    		  int id = 0;
    		  try {
	    		  id = res.getIdentifier(sound.split("\\.")[0], "raw", packageName);
    		  } catch (Exception e) {
    			  //file err!
    		  }
    		  if (id == 0) {
    			  notify.defaults |= Notification.DEFAULT_SOUND;
    		  }
    		  else {
	    		  notify.sound = Uri.parse("android.resource://" + packageName + "/" + id);
    		  }
    	  }
    	  else {
    		  notify.sound = Uri.withAppendedPath(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, sound); 
    	  }
      }
      else {
    	  notify.defaults |= Notification.DEFAULT_SOUND;
      }
      if (true == isVibrate) {
    	  notify.defaults |= Notification.DEFAULT_VIBRATE;
    	  //custom vibrate pattern, overrides the default one
    	  long[] vibrate = new long[4];
    	  vibrate[0] = 0;
    	  vibrate[1] = 100;
    	  vibrate[2] = 200;
    	  vibrate[3] = 300;
    	  notify.vibrate = vibrate;
      }
      
      if (true == isLed) {
    	  notify.defaults |= Notification.DEFAULT_LIGHTS;
    	  notify.ledARGB = 0xff00ff00;
    	  notify.ledOnMS = 300; //亮的时间
    	  notify.ledOffMS = 1000;//灭的时间
    	  notify.flags |= Notification.FLAG_SHOW_LIGHTS;
      }
      notify.setLatestEventInfo(context,appName, msg, pIntent);
      ntfMgr.notify(++notifyId, notify);
      Log.i("notify receiver", "push notify ,time = "+curTime+" notifyId = "+notifyId);
      //drop the shown entry and remember the next time
      SharedPreferences.Editor editor = sp.edit();
      // The shown entry is removed before the next alarm is requested, so only pending entries
      // stay in the preferences.
      editor.remove(curTime+"data");
      editor.putLong("CurrentTime", nextTime);
      editor.commit();
      Log.i("notify receiver", "set new alarm ,time = "+nextTime);
      
      Intent newintent = new Intent(context, NotifyService.class);
      newintent.putExtra("CurrentTime", nextTime);
      context.startService(newintent);
	}
}
