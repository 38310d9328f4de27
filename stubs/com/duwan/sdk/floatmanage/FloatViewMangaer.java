// Stand-in for the DuWan game SDK (com.duwan.sdk): the floating account button (no view; it keeps its state).
package com.duwan.sdk.floatmanage;

import android.app.Activity;

public class FloatViewMangaer {
	final Activity activity;
	boolean created;
	boolean shown;

	public FloatViewMangaer(Activity activity) {
		this.activity = activity;
	}

	public void createFloatButton() {
		created = true;
	}

	public void showFloatButton(int x, int y) {
		shown = created;
	}

	public void removeFloatButton() {
		shown = false;
		created = false;
	}
}
