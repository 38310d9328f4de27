// Stand-in for the Lewan ("lewanduo") game SDK (com.lewanduo.sdk): formats the current time.
package com.lewanduo.sdk.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeHelper {
	public static String getTime(String pattern) {
		return new SimpleDateFormat(pattern, Locale.US).format(new Date());
	}
}
