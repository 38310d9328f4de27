// Stand-in for the ShouMeng game SDK (com.sdklm): its Application-time setup.
package com.sdklm.shoumeng.sdk.app;

import android.app.Application;

public class GameApplication {
	public static void init(Application application) {
	}
}
