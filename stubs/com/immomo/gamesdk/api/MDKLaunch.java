// Stand-in for the Momo game SDK (com.immomo.gamesdk): the intent of the personal centre screen.
package com.immomo.gamesdk.api;

import android.app.Activity;
import android.content.Intent;

public class MDKLaunch {
	public Intent getPersionalCenterActivityIntet(Activity activity) {
		return new Intent(activity.getPackageName() + ".momo.PERSONAL_CENTER");
	}
}
