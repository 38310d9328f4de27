package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.utils.SDKHelper;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import cn.draritro.control.ServerUrls;
import cn.draritro.sdk.api.ApiClient;
import cn.draritro.sdk.ui.floatview.FlyingBallService;
import standin.Servers;

/**
 * The host's part, shared by the launcher and the tests: starts AppActivity as Android would, with a platform id,
 * plays the Lua side (calls of SDKHelper's and the glue's static methods, as Lua's bridge makes them), and the player's touches.
 */
public class LuaSide {
	static final String[] CALLBACKS = {"initCallback", "loginCallback", "switchCallback", "payCallback", "logoutCallback",
			"backKeyCallback", "resumeCallback", "pauseCallback", "pushBindCallback", "adultCallback", "realNameCallback",
			"onSDKCallback", "bindPhoneCallback"};
	static final String[] CLASSES = {"org.cocos2dx.utils.SDKHelper", "org.cocos2dx.utils.SystemUtils",
			"org.cocos2dx.lua.NotifyInterface", "org.cocos2dx.utils.AudioRecorder"};

	public Activity foreground;
	/** the screens under the foreground one */
	private final List<Activity> screens = new ArrayList<Activity>();
	/** those of them started for a result */
	private final java.util.Set<Activity> forResult = new java.util.HashSet<Activity>();
	public final AppActivity game;
	private final ActivityController<? extends AppActivity> gameController;
	/** the app's launch activity the start went through (the splash) */
	public final Activity splash;

	/** singletons a new process starts without; Robolectric keeps a class's statics from one test to the next */
	static final String[] SINGLETONS = {"org.cocos2dx.utils.SDKHelper", "cn.draritro.control.net.PlatformApi",
			"cn.draritro.control.CommonSdkMangerImpl", "cn.draritro.commonsdk.entry.CommonBackLoginInfo",
			"cn.draritro.sdk.SdkCenterManger", "cn.draritro.sdk.util.AccountManager", "cn.draritro.sdk.api.ApiClient",
			"cn.draritro.sdk.api.WebApiClient", "cn.draritro.sdk.database.SessionDatabase",
			"cn.draritro.sdk.ui.floatview.FloatBallManager", "cn.draritro.sdk.AccountActivity"};
	/** the game glue's classes: each start puts back the static values they had when first loaded */
	static final String[] GLUE_STATICS = {"org.cocos2dx.lua.NotifyInterface", "org.cocos2dx.lua.NotifyService",
			"org.cocos2dx.lua.ShowNotifyReceiver", "org.cocos2dx.utils.SystemUtils", "org.cocos2dx.utils.AudioRecorder"};
	static final Map<Field, Object> FIRST_VALUES = new HashMap<Field, Object>();
	/** services the host runs when the code starts them (the ones the jobs need) */
	static final String[] SERVICES = {"org.cocos2dx.lua.NotifyService"};
	/** classes whose whole static state a new process starts without (timers cancelled) */
	static final String[] STATICS = {"cn.draritro.sdk.KkkService"};

	/**
	 * A new start of the app: the server stand-ins run and ServerUrls points at them, the platform id is set in the manifest
	 * meta-data, every Lua callback is registered, the Application starts, and, as from the home screen, the launch activity
	 * (the splash), until it starts the game's activity.
	 */
	public LuaSide(int platformId) throws Exception {
		for (String cls : SINGLETONS) {
			for (Field f : Class.forName(cls).getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && !f.getType().isPrimitive()
						&& f.getName().toLowerCase().endsWith("instance")) {
					f.setAccessible(true);
					f.set(null, null);
				}
			}
		}
		for (String cls : GLUE_STATICS) {
			for (Field f : Class.forName(cls).getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
					f.setAccessible(true);
					if (!FIRST_VALUES.containsKey(f)) {
						FIRST_VALUES.put(f, f.get(null));
					}
					f.set(null, FIRST_VALUES.get(f));
				}
			}
		}
		Servers.start();
		ServerUrls.setProductionUrls();
		for (Field f : ServerUrls.class.getFields()) {
			if (f.getType() == String.class) {
				f.set(null, Servers.local((String) f.get(null)));
			}
		}
		for (String cls : STATICS) {
			for (Field f : Class.forName(cls).getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
					f.setAccessible(true);
					if (f.get(null) instanceof Timer) {
						((Timer) f.get(null)).cancel();
					}
					f.set(null, f.getType() == boolean.class ? (Object) false : f.getType() == int.class ? (Object) 0 : null);
				}
			}
		}
		ApiClient.apiUrl = Servers.local(ApiClient.apiUrl);
		ApiClient.redDotUrl = Servers.start() + "/account/red_dot.json";
		ApiClient.noticeUrl = Servers.start() + "/account/notice.json";
		Application app = RuntimeEnvironment.getApplication();
		// a connected network that names itself (the account API's client makes no call without a network type)
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network("wifi"));
		// a bound service answers with its own binder, as Android's would
		Service ball = Robolectric.buildService(FlyingBallService.class).create().get();
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FlyingBallService.class), ball.onBind(null));
		// the 3K charge plugin app is installed (its activity is a stand-in)
		PackageInfo plugin = new PackageInfo();
		plugin.packageName = "cn.kkk5.charge.widget";
		plugin.versionCode = 7;
		shadowOf(app.getPackageManager()).installPackage(plugin);
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName(plugin.packageName, "cn.draritro.sdk.ChargeAcitivity"));
		metaData(app).putInt(PLATFORM_KEY, platformId);
		SDKHelper.getInstance().setInitSuccess(false); // a static flag, not a singleton: a new start has it false
		for (int i = 0; i < CALLBACKS.length; i++) {
			SDKHelper.callbackLua(CALLBACKS[i], i + 1);
		}
		Cocos2dxLuaJavaBridge.handed.clear();
		services = shadowOf(app).getAllStartedServices().size();
		app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)); // Android keeps the network's state sticky
		// the new process's Application (Robolectric made its own before the platform id was set): the manifest's class made
		// afresh, attached to the app's base context (attachBaseContext), then created
		Application process = app.getClass().newInstance();
		Method attach = Application.class.getDeclaredMethod("attach", Context.class);
		attach.setAccessible(true);
		attach.invoke(process, app.getBaseContext());
		process.onCreate();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		ActivityInfo front = app.getPackageManager().resolveActivity(launch, 0).activityInfo;
		launch.setClassName(front.packageName, front.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		System.out.println("started: " + front.name);
		splash = Robolectric.buildActivity(Class.forName(front.name).asSubclass(Activity.class), launch).setup().get();
		if (((ViewGroup) splash.findViewById(android.R.id.content)).getChildCount() > 0) {
			System.out.println("(the splash shows the 3K logo)");
		}
		Intent next;
		for (int i = 0; (next = shadowOf(app).getNextStartedActivity()) == null && i < 50; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // the splash's time passes
		}
		System.out.println("started: " + next.getComponent().getClassName());
		gameController = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(AppActivity.class), next).setup();
		game = gameController.get();
		foreground = game;
	}

	static final String PLATFORM_KEY = "3KWAN_Platform_ChanleId";

	static Bundle metaData(Application app) throws Exception {
		ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
		if (info.metaData == null) {
			info.metaData = new Bundle();
		}
		return info.metaData;
	}

	/** The values handed to the Lua callback of that name, in order. */
	public static List<String> values(String callback) {
		String prefix = (java.util.Arrays.asList(CALLBACKS).indexOf(callback) + 1) + " ";
		List<String> out = new ArrayList<String>();
		synchronized (Cocos2dxLuaJavaBridge.handed) {
			for (String line : Cocos2dxLuaJavaBridge.handed) {
				if (line.startsWith(prefix)) {
					out.add(line.substring(prefix.length()));
				}
			}
		}
		return out;
	}

	/** Runs the main looper and waits for worker threads until the callback got a value, or maxMs passed. */
	public String await(String callback, long maxMs) throws InterruptedException {
		long end = System.currentTimeMillis() + maxMs;
		while (true) {
			settleOnce();
			List<String> got = values(callback);
			if (!got.isEmpty() || System.currentTimeMillis() > end) {
				return got.isEmpty() ? null : got.get(got.size() - 1);
			}
			Thread.sleep(20);
		}
	}

	/** Runs the main looper until nothing new reached Lua for quietMs, at most maxMs. */
	public void settle(long quietMs, long maxMs) throws InterruptedException {
		long start = System.currentTimeMillis(), quietSince = start;
		int seen = -1;
		while (System.currentTimeMillis() - start < maxMs) {
			settleOnce();
			int n = Cocos2dxLuaJavaBridge.handed.size();
			if (n != seen) {
				seen = n;
				quietSince = System.currentTimeMillis();
			} else if (System.currentTimeMillis() - quietSince >= quietMs) {
				return;
			}
			Thread.sleep(20);
		}
	}

	private int toasts, services;
	/** the notifications shown in the status bar, in the order the host saw them */
	public final List<Notification> notifications = new ArrayList<Notification>();

	/** the real time up to which the main looper's clock ran */
	private long clock = System.currentTimeMillis();

	private void settleOnce() {
		long now = System.currentTimeMillis(); // the main looper's clock follows the real time (delayed posts come due)
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Math.max(0, now - clock)));
		clock = now;
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		Application app = RuntimeEnvironment.getApplication();
		List<Intent> started = shadowOf(app).getAllStartedServices();
		while (services < started.size()) {
			Intent s = started.get(services++);
			if (s.getComponent() != null && java.util.Arrays.asList(SERVICES).contains(s.getComponent().getClassName())) {
				try {
					Robolectric.buildService(Class.forName(s.getComponent().getClassName()).asSubclass(Service.class), s)
							.create().startCommand(0, services);
				} catch (ClassNotFoundException e) {
					System.out.println("no such service: " + s.getComponent().getClassName());
				}
			}
		}
		List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
		for (Notification n : shown) {
			if (!notifications.contains(n)) {
				notifications.add(n);
				System.out.println("notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " | "
						+ n.extras.getCharSequence(Notification.EXTRA_TEXT));
			}
		}
		while (foreground.isFinishing() && !screens.isEmpty()) { // back to the screen below, with the result it was started for
			Activity below = screens.remove(screens.size() - 1);
			if (forResult.remove(foreground)) {
				shadowOf(below).receiveResult(foreground.getIntent(), shadowOf(foreground).getResultCode(),
						shadowOf(foreground).getResultIntent());
			}
			foreground = below;
		}
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (next != null) {
			System.out.println("started: " + (next.getComponent() != null ? next.getComponent().getClassName() : next.getAction()) + " " + next.getExtras());
		}
		if (next != null && next.getComponent() != null) {
			try {
				Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
				if (cls == AppActivity.class && foreground == game && !game.isFinishing()) { // singleTop, on top: gets the intent
					gameController.newIntent(next);
					System.out.println("(the game came to the front)");
				} else {
					ShadowActivity.IntentForResult asked = shadowOf(foreground).peekNextStartedActivityForResult();
					boolean withResult = asked != null && asked.intent.filterEquals(next) && asked.requestCode >= 0;
					screens.add(foreground);
					foreground = Robolectric.buildActivity(cls, next).setup().get();
					if (withResult) {
						forResult.add(foreground);
					}
				}
			} catch (ClassNotFoundException e) {
				System.out.println("no such activity: " + next.getComponent().getClassName());
			}
		} else if (next != null) {
			System.out.println("(another app opens " + next.getAction() + " " + next.getDataString() + ")");
		}
	}

	/** The time of the next alarm comes: it goes off. False when none is set. */
	public boolean alarm() {
		ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
		if (next == null) {
			return false;
		}
		alarms.fireAlarm(next);
		return true;
	}

	/** The player taps the newest notification in the status bar. */
	public void tap() throws Exception {
		notifications.get(notifications.size() - 1).contentIntent.send();
	}

	/** The device's network changes to "wifi", "mobile" or "none"; Android broadcasts it. */
	public void net(String type) {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network(type));
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	/** A connected network of that type ("wifi" names itself), null for "none". */
	private static NetworkInfo network(String type) {
		NetworkInfo info = type.equals("none") ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				type.equals("wifi") ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
		if (type.equals("wifi")) {
			shadowOf(info).setExtraInfo("\"kkk\"");
		}
		return info;
	}

	/**
	 * Baidu's push service delivers a broadcast to the app's push receiver: {@code method} is bind, message or click (the
	 * stand-in's kinds), the rest are extra=value pairs (e.g. user_id=u1, message={...}).
	 */
	public void push(String method, String... extras) {
		String action = method.equals("message") ? "com.baidu.android.pushservice.action.MESSAGE"
				: method.equals("click") ? "com.baidu.android.pushservice.action.notification.CLICK"
				: "com.baidu.android.pushservice.action.RECEIVE";
		Intent intent = new Intent(action).setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("method", method);
		for (String extra : extras) {
			int eq = extra.indexOf('=');
			if (extra.startsWith("error_code=")) {
				intent.putExtra("error_code", Integer.parseInt(extra.substring(eq + 1)));
			} else {
				intent.putExtra(extra.substring(0, eq), extra.substring(eq + 1));
			}
		}
		RuntimeEnvironment.getApplication().sendBroadcast(intent);
	}

	/** Calls a static method of the Lua-facing classes by name, as Lua's bridge would; returns what it returned. */
	public Object call(String name, Object... args) throws Exception {
		for (String cls : CLASSES) {
			for (Method m : Class.forName(cls).getMethods()) {
				if (m.getName().equals(name) && Modifier.isStatic(m.getModifiers()) && m.getParameterTypes().length == args.length) {
					Object[] converted = new Object[args.length];
					for (int i = 0; i < args.length; i++) {
						converted[i] = convert(String.valueOf(args[i]), m.getParameterTypes()[i]);
					}
					return m.invoke(null, converted);
				}
			}
		}
		throw new NoSuchMethodException(name + " with " + args.length + " arguments");
	}

	private static Object convert(String s, Class<?> type) {
		if (type == int.class) return Integer.parseInt(s);
		if (type == long.class) return Long.parseLong(s);
		if (type == boolean.class) return Boolean.parseBoolean(s);
		if (type == float.class) return Float.parseFloat(s);
		return s;
	}

	/** The view of that id name in the showing dialog, else in the foreground activity. */
	public View view(String idName) {
		Activity act = foreground;
		int id = idName.matches("\\d+") ? Integer.parseInt(idName) // views the code numbers itself (e.g. QQLoginDialog)
				: act.getResources().getIdentifier(idName, "id", act.getPackageName());
		Dialog dialog = ShadowDialog.getLatestDialog();
		View v = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
		return v != null ? v : act.findViewById(id);
	}

	/** Clicks the view of that id name; else the row (nearest clickable view) around the shown text that reads so. */
	public void click(String idName) {
		View v = view(idName);
		if (v == null) {
			Dialog dialog = ShadowDialog.getLatestDialog();
			v = withText(dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null, idName);
			v = v != null ? v : withText(foreground.getWindow().getDecorView(), idName);
			while (v != null && !v.hasOnClickListeners() && v.getParent() instanceof View) {
				if (v.getParent() instanceof AdapterView) { // a list's row
					AdapterView<?> list = (AdapterView<?>) v.getParent();
					int position = list.getPositionForView(v);
					list.performItemClick(v, position, list.getItemIdAtPosition(position));
					return;
				}
				v = (View) v.getParent();
			}
		}
		v.performClick();
	}

	private static View withText(View v, String text) {
		if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
			return v;
		}
		for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
			View found = withText(((android.view.ViewGroup) v).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Types the text into the view of that id name; in a choice (spinner), picks the item that reads so. */
	public void type(String idName, String text) {
		View v = view(idName);
		if (v instanceof AdapterView) {
			AdapterView<?> choice = (AdapterView<?>) v;
			for (int i = 0; i < choice.getCount(); i++) {
				if (text.equals(String.valueOf(choice.getItemAtPosition(i)))) {
					choice.setSelection(i);
				}
			}
			return;
		}
		((TextView) v).setText(text);
	}
}
