// Stand-in for the AiYueWan game SDK (com.game.sdk): login result listener.
package com.game.sdk.domain;

public interface OnLoginListener {
	void loginSuccess(LogincallBack callBack);

	void loginError(LoginErrorMsg errorMsg);
}
