// Stand-in for the Momo game SDK (com.immomo.gamesdk): the floating message logo (no view here; only whether it is shown).
package com.immomo.gamesdk.manager;

import android.app.Activity;
import android.content.Context;

import com.immomo.gamesdk.util.MDKLogoPlaceType;

public class MsgManager {
	private static final MsgManager INSTANCE = new MsgManager();
	MDKLogoPlaceType shownAt;

	public static MsgManager getDefaultMsgManager(Context context) {
		return INSTANCE;
	}

	public void showDropzone(Activity activity, MDKLogoPlaceType place) {
		shownAt = place;
	}

	public void hideDropzone() {
		shownAt = null;
	}
}
