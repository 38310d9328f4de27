// Stand-in for the YouLong super SDK (com.ylwl.supersdk): account switch/logout notices.
package com.ylwl.supersdk.callback;

public interface YLLogoutCallBack {
	void onSwitch();

	void onLogout();
}
