// Stand-in for Tencent MTA statistics (com.tencent.stat.StatConfig): settings only.
package com.tencent.stat;

import android.content.Context;

public class StatConfig {
	public static void setAppKey(Context context, String appKey) {
	}

	public static void setDebugEnable(boolean enable) {
	}

	public static void setAutoExceptionCaught(boolean enable) {
	}

	public static void setStatSendStrategy(StatReportStrategy strategy) {
	}
}
