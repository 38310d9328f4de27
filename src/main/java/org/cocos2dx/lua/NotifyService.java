/*
 * Turns a requested fire time into an RTC_WAKEUP alarm that broadcasts to ShowNotifyReceiver. That
 * receiver starts this service again with the next time, so the two loop through the stored chain.
 * A time of 0, or one equal to the last scheduled time, is ignored.
 */
package org.cocos2dx.lua;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

/**
 * notify service for alarm manager, use for show notification
 * when it showed(in the right time), it will reset the alarm for next notification
 */


public class NotifyService extends Service {
	/**
	 * Holds the last time scheduled in this process, so a repeated start with the same time sets
	 * no second alarm.
	 */
	private static long sOldTime = 0;
	
	
	//unique request code for pending intent
	static private int requestCode = 0;
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		Log.i("notify service", "on create service");
	}
	public void onDestory() {
		super.onDestroy();
		Log.i("notify service", "on destory service");
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// With START_STICKY the system may restart the service with a null intent, which is why
		// this check is needed.
		if (intent == null) {
			Log.i("notify service", "on start command, but intent is null");
		}
		else {
			long curTime = intent.getLongExtra("CurrentTime", 0);
			if (0 == curTime) {
				Log.i("notify service", "on start command,but curTime == 0");
			}
			else if (curTime == sOldTime) {
				Log.i("notify service", "curTime == oldTime. abort it ");
			}
			else {
				Log.v("notify service", "on start command,curTime = "+curTime);
			
				AlarmManager alarmMgr = (AlarmManager) getBaseContext().getSystemService(Context.ALARM_SERVICE);
				Intent iIntent = new Intent(getBaseContext(), ShowNotifyReceiver.class);
				iIntent.putExtra("CurrentTime", curTime);
				// The incrementing request code gives each alarm its own PendingIntent, so a new
				// alarm does not replace one that is still pending.
				PendingIntent pIntent = PendingIntent.getBroadcast(getBaseContext(), requestCode++, iIntent, PendingIntent.FLAG_UPDATE_CURRENT);
				alarmMgr.set(AlarmManager.RTC_WAKEUP, curTime,pIntent );
				sOldTime = curTime;
			}
		}
		return Service.START_STICKY;
	}
}
