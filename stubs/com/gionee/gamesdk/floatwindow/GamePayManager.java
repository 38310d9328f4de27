// Stand-in for the Gionee (Amigo) game SDK (com.gionee.gamesdk): billing. Pay fails ("not paid") unless a test
// turned billing on.
package com.gionee.gamesdk.floatwindow;

import android.app.Activity;

public class GamePayManager {
	private static final GamePayManager INSTANCE = new GamePayManager();

	public static GamePayManager getInstance() {
		return INSTANCE;
	}

	public void pay(Activity activity, String channelResult, GamePayCallBack callBack) {
		if (standin.Billing.paying) {
			callBack.onPaySuccess();
		} else {
			callBack.onPayFail(new Exception("not paid: " + channelResult));
		}
	}
}
