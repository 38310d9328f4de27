// Stand-in for the Kaopu super SDK (com.kaopu.supersdk): auth (init) result callback.
package com.kaopu.supersdk.callback;

public interface KPAuthCallBack {
	void onAuthSuccess();
	void onAuthFailed();
}
