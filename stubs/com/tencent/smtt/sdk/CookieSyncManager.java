// Stand-in for the Tencent X5 web view (com.tencent.smtt.sdk): CookieSyncManager over android.webkit.CookieManager.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.webkit.CookieManager;

public class CookieSyncManager {

	private static CookieSyncManager instance;

	public static synchronized CookieSyncManager createInstance(Context context) {
		if (instance == null) {
			instance = new CookieSyncManager();
		}
		return instance;
	}

	public static synchronized CookieSyncManager getInstance() {
		return createInstance(null);
	}

	public void sync() {
		CookieManager.getInstance().flush();
	}
}
