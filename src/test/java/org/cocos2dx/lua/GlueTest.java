package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.os.Vibrator;
import android.telephony.TelephonyManager;

import java.io.File;
import java.util.List;

import cn.draritro.sdk.util.DeviceInfo;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.utils.AudioRecorder;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

/** The game glue's jobs (local notifications, push, network state, device helpers, voice recording) as Lua calls them. */
@RunWith(RobolectricTestRunner.class)
public class GlueTest {
	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	static List<Notification> shown() {
		return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}


	static Notification newest(LuaSide lua) {
		return lua.notifications.get(lua.notifications.size() - 1);
	}

	static String text(Notification n) {
		return n.extras.getCharSequence(Notification.EXTRA_TITLE) + " | " + n.extras.getCharSequence(Notification.EXTRA_TEXT);
	}

	static long nextAlarm() {
		AlarmManager am = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
		return shadowOf(am).peekNextScheduledAlarm() == null ? 0 : shadowOf(am).peekNextScheduledAlarm().triggerAtTime;
	}

	/** the values handed to a Lua function registered by id (not one of SDKHelper's named callbacks) */
	static List<String> handedTo(int luaFunction) {
		List<String> out = new java.util.ArrayList<String>();
		for (String line : Cocos2dxLuaJavaBridge.handed) {
			if (line.startsWith(luaFunction + " ")) {
				out.add(line.substring(line.indexOf(' ') + 1));
			}
		}
		return out;
	}

	@Test
	public void localNotificationsShowInTimeOrderEachAlarmChainsTheNextAndATapOpensTheGame() throws Exception {
		LuaSide lua = new LuaSide(3);
		lua.call("addNotify", "4102448400000", "second", "", false, false);
		lua.call("addNotify", "4102444800000", "first", "sound.mp3", true, true);
		lua.call("commitNotify");
		lua.settle(100, 1000);
		assertEquals(4102444800000L, nextAlarm());

		assertTrue(lua.alarm());
		lua.settle(100, 1000);
		Notification first = newest(lua);
		assertEquals("3K玩 | first", text(first));
		assertEquals("android.resource://com.sybefen.kkkwan/" + app().getResources().getIdentifier("sound", "raw", "com.sybefen.kkkwan"),
				String.valueOf(first.sound));
		assertEquals(4102448400000L, nextAlarm());

		assertTrue(lua.alarm());
		lua.settle(100, 1000);
		assertEquals("3K玩 | second", text(newest(lua)));
		assertEquals(0, nextAlarm());

		lua.tap();
		Intent opened = shadowOf(app()).getNextStartedActivity();
		assertEquals(AppActivity.class.getName(), opened.getComponent().getClassName());

		lua.call("addNotify", "4102452000000", "third", "", false, false);
		lua.call("cleanAllNotify");
		lua.call("commitNotify");
		lua.settle(100, 1000);
		assertEquals(0, nextAlarm());
	}

	@Test
	public void pushBindSavesTheIdsForLuaAndAMessageShowsOnlyWhenItsConditionHolds() throws Exception {
		LuaSide lua = new LuaSide(3);
		lua.push("bind", "user_id=u1", "channel_id=c1", "app_id=a1");
		assertEquals("0|u1|c1", lua.await("pushBindCallback", 2000));
		assertEquals("c1", app().getSharedPreferences("Cocos2dxPrefsFile", 0).getString("PushChannelId", null));
		assertEquals("u1", app().getSharedPreferences("Cocos2dxPrefsFile", 0).getString("PushUserId", null));
		lua.push("bind", "error_code=30607");
		lua.settle(100, 1000);
		assertEquals("30607|null|null", LuaSide.values("pushBindCallback").get(1));
		assertEquals("u1", app().getSharedPreferences("Cocos2dxPrefsFile", 0).getString("PushUserId", null));

		app().getSharedPreferences("Cocos2dxPrefsFile", 0).edit().putInt("level", 5).commit();
		String when = "{\"title\":\"活动\",\"description\":\"d\",\"custom_content\":{\"key_name\":\"level\",\"value\":%d,\"comp_type\":%d,\"default_value\":0}}";
		lua.push("message", "message=" + String.format(when, 5, 1));
		lua.push("message", "message=" + String.format(when, 4, 3));
		lua.settle(100, 1000);
		assertEquals(0, shown().size());
		lua.push("message", "message=" + String.format(when, 5, 2));
		lua.settle(100, 1000);
		assertEquals("活动 | d", text(newest(lua)));

		lua.push("click", "title=活动", "description=d");
		shadowOf(Looper.getMainLooper()).idle();
		Intent front = shadowOf(app()).getNextStartedActivity();
		assertEquals(AppActivity.class.getName(), front.getComponent().getClassName());
		assertTrue((front.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0);
	}

	@Test
	public void aConnectivityChangeReachesLuasNetFunction() throws Exception {
		LuaSide lua = new LuaSide(3);
		lua.call("addNetFunction", 42);
		lua.net("mobile");
		lua.settle(100, 1000);
		lua.net("wifi");
		lua.settle(100, 1000);
		assertEquals("wifi", lua.call("getNetState"));
		assertEquals(true, lua.call("isNetConnected"));
		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null); // a device without a mobile radio
		assertEquals("3", DeviceInfo.getNetworkType(app())); // the SDK's network type: wifi
		lua.net("none");
		lua.settle(100, 1000);
		assertEquals(java.util.Arrays.asList("mobile", "wifi", "unknown"), handedTo(42));
		assertEquals(false, lua.call("isNetConnected"));
	}

	@Test
	public void deviceHelpersAnswerFromTheDevice() throws Exception {
		LuaSide lua = new LuaSide(3);
		TelephonyManager tm = (TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE);
		assertEquals("000000000000000", lua.call("getDeviceId"));
		shadowOf(tm).setDeviceId("860000000000001");
		shadowOf(tm).setSimOperatorName("中国移动");
		assertEquals("860000000000001", lua.call("getDeviceId"));
		assertEquals("中国移动", lua.call("getSimOperatorName"));

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		JSONObject caps = new JSONObject((String) lua.call("getSDCardPath"));
		assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath(), caps.getString("sdcard"));
		assertTrue(new JSONObject((String) lua.call("getPkgList")).getJSONArray("list").toString().contains("com.sybefen.kkkwan"));

		File dir = new File(app().getFilesDir(), "a/b");
		assertEquals(true, lua.call("createDirectory", dir.getPath()));
		assertTrue(dir.isDirectory());

		lua.call("copyToClipboard", "  code123 ");
		lua.settle(100, 1000);
		assertEquals("code123", ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());

		lua.call("openUrl", "http://example.com/x");
		Intent view = shadowOf(app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://example.com/x", view.getDataString());

		lua.call("setScreenBrightness", 100);
		lua.call("setScreenBrightnessMode", 1);
		assertEquals(100, lua.call("getScreenBrightness"));
		assertEquals(1, lua.call("getScreenBrightnessMode"));

		lua.call("vibrateOnTime", 2);
		assertEquals(2000, shadowOf((Vibrator) app().getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
	}

	@Test
	public void aRecordingGoesToItsFileWithItsDurationAndOneRecordsAtATime() throws Exception {
		LuaSide lua = new LuaSide(3);
		assertEquals(true, lua.call("startRecord", 7));
		ShadowMediaRecorder recorder = shadowOf(AudioRecorder.sRecorder);
		String path = app().getFilesDir().getAbsolutePath() + "/record/self_7.mp4";
		assertEquals(path, recorder.getOutputPath());
		assertEquals(MediaRecorder.AudioSource.MIC, recorder.getAudioSource());
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
		assertEquals(false, lua.call("startRecord", 8));

		assertEquals(path, lua.call("stopRecord"));
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
		assertEquals("", lua.call("stopRecord"));
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(3500, 0));
		assertEquals(3, lua.call("getRecordDuration"));
		assertNull(AudioRecorder.sRecorder);
	}
}
