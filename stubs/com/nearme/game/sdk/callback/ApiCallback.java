// Stand-in for the OPPO game center SDK (com.nearme.game.sdk): result of login, token, user info and pay.
package com.nearme.game.sdk.callback;

public interface ApiCallback {
	void onSuccess(String resultMsg);

	void onFailure(String resultMsg, int resultCode);
}
