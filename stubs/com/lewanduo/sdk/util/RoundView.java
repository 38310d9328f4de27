// Stand-in for the Lewan ("lewanduo") game SDK (com.lewanduo.sdk): the floating ball (no view here; only whether it is shown).
package com.lewanduo.sdk.util;

import android.app.Activity;

public class RoundView {
	private static final RoundView INSTANCE = new RoundView();
	boolean shown;

	public static RoundView getInstance(Activity activity) {
		return INSTANCE;
	}

	public void showRoundView() { shown = true; }
	public void dismissRoundView() { shown = false; }
	public void removeView() { shown = false; }
}
