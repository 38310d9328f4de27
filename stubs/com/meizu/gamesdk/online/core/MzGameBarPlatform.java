// Stand-in for the Meizu game SDK (com.meizu.gamesdk): the floating game bar (no view here; only whether it is shown).
package com.meizu.gamesdk.online.core;

import android.app.Activity;

public class MzGameBarPlatform {
	final Activity activity;
	final int position;
	boolean resumed, shown;

	public MzGameBarPlatform(Activity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	public void onActivityResume() { resumed = true; }
	public void onActivityPause() { resumed = false; }
	public void onActivityDestroy() { resumed = shown = false; }
	public void showGameBar() { shown = true; }
	public void hideGameBar() { shown = false; }
}
