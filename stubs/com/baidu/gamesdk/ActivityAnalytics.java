// Stand-in for the Baidu game SDK (com.baidu.gamesdk): per-activity statistics (nothing to count here).
package com.baidu.gamesdk;

import android.app.Activity;

public class ActivityAnalytics {
	public ActivityAnalytics(Activity activity) {
	}

	public void onPause() {
	}

	public void onResume() {
	}
}
