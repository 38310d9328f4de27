// Stand-in for the Zhangyue iReader game SDK (com.zhangyue): game event pages (none to show here).
package com.zhangyue.game;

import android.app.Activity;

public class ZyGameManager {
	private static final ZyGameManager INSTANCE = new ZyGameManager();

	public static ZyGameManager getInstance() {
		return INSTANCE;
	}

	public void setGameParams(String key, String value) {
	}

	public void init(Activity activity) {
	}

	public void showEvent(Activity activity, ZyGameEventLocation location, IZyGameEventsListener listener) {
	}

	public void onResumeEvent(Activity activity, String appId, String openId) {
	}
}
