// Stand-in for the ShouMeng game SDK (com.sdklm): the one listener of init, login, logout, pay and exit (0 = ok).
package com.sdklm.listener;

import com.sdklm.entity.CallbackInfo;

public interface OnSDKListener {
	void onInit(int code);

	void onLogin(CallbackInfo callbackInfo, int code);

	void onLogout(int code);

	void onPay(int code);

	void onExit(int code);
}
