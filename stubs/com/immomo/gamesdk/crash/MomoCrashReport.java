// Stand-in for the Momo game SDK (com.immomo.gamesdk): crash reporting (nothing is reported here).
package com.immomo.gamesdk.crash;

import android.content.Context;

public class MomoCrashReport {
	private static final MomoCrashReport INSTANCE = new MomoCrashReport();

	public static MomoCrashReport getInstance() {
		return INSTANCE;
	}

	public void initCrashReport(Context context) {
	}
}
