// Stand-in for the ShouMeng game SDK (com.sdklm): login parameters.
package com.sdklm.entity;

import android.app.Activity;

public class SDKLoginInfo {
	private Activity activity;

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}
}
