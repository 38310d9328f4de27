package cn.draritro.commonsdk.util;

import android.util.Log;

/** The common SDK's debug log; silent unless DEBUG is set. */
public class Logger {

	public static boolean DEBUG = false;

	private static final String TAG = "commonsdk";

	public static void d(Object msg) {
		if (DEBUG) {
			Log.d(TAG, String.valueOf(msg));
		}
	}
}
