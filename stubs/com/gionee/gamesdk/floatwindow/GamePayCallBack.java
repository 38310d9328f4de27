// Stand-in for the Gionee (Amigo) game SDK (com.gionee.gamesdk): pay result.
package com.gionee.gamesdk.floatwindow;

public interface GamePayCallBack {
	void onCreateOrderSuccess(String orderInfo);

	void onPayFail(Exception e);

	void onPaySuccess();
}
