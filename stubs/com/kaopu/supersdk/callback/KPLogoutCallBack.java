// Stand-in for the Kaopu super SDK (com.kaopu.supersdk): account logout (true = logged out) callback.
package com.kaopu.supersdk.callback;

public interface KPLogoutCallBack {
	void onLogout(boolean flag);
}
