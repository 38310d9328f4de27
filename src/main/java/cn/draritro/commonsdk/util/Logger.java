package cn.draritro.commonsdk.util;

import android.util.Log;

/** 通用SDK的调试日志，DEBUG 为 true 时才输出 */
public class Logger {

	public static boolean DEBUG = false;

	private static final String TAG = "commonsdk";

	public static void d(Object msg) {
		if (DEBUG) {
			Log.d(TAG, String.valueOf(msg));
		}
	}
}
