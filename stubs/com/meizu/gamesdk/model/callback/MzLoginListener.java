// Stand-in for the Meizu game SDK (com.meizu.gamesdk): login/logout result (0 = signed in, -1 = signed out).
package com.meizu.gamesdk.model.callback;

import com.meizu.gamesdk.model.model.MzAccountInfo;

public interface MzLoginListener {
	void onLoginResult(int code, MzAccountInfo accountInfo, String msg);
}
