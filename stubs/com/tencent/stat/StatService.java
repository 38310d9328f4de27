// Stand-in for Tencent MTA statistics (com.tencent.stat.StatService): events are accepted and logged, nothing is sent.
package com.tencent.stat;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class StatService {
	public static void startStatService(Context context, String appKey, String version) {
		Log.d("mta", "start " + version);
	}

	public static void trackCustomBeginEvent(Context context, String event, String... args) {
		Log.d("mta", "begin " + event + Arrays.toString(args));
	}

	public static void trackCustomEndEvent(Context context, String event, String... args) {
		Log.d("mta", "end " + event + Arrays.toString(args));
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
