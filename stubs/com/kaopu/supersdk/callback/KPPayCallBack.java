// Stand-in for the Kaopu super SDK (com.kaopu.supersdk): pay result callback.
package com.kaopu.supersdk.callback;

public interface KPPayCallBack {
	void onPaySuccess();
	void onPayFailed();
	void onPayCancel();
}
