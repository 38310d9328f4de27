// Stand-in for the Lewan ("lewanduo") game SDK (com.lewanduo.sdk): the exit dialog (answers "exit").
package com.lewanduo.sdk.util;

import android.app.Activity;

public class PromptManager {
	public interface ExitClickListener {
		void onCancer();

		void onExit();

		void onmore();
	}

	public static void showExitSystem(Activity activity, ExitClickListener listener) {
		listener.onExit();
	}
}
