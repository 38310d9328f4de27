// Stand-in for the Baidu game SDK (com.baidu.gamesdk): the ad page (no ads here; it never opens).
package com.baidu.gamesdk;

import android.app.Activity;

public class ActivityAdPage {
	public interface Listener {
		void onClose();
	}

	public ActivityAdPage(Activity activity, Listener listener) {
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void onStop() {
	}
}
