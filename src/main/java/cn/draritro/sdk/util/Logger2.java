package cn.draritro.sdk.util;

import android.util.Log;

public class Logger2 {

    private static final String TAG = "kkk_sdk";

    public static boolean debuggable = false;

    public static void log(String msg) {
        if (debuggable) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void log(String tag, String msg) {
        if (debuggable) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
