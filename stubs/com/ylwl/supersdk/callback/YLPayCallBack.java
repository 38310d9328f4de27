// Stand-in for the YouLong super SDK (com.ylwl.supersdk): pay result.
package com.ylwl.supersdk.callback;

public interface YLPayCallBack {
	void onPaySuccess();

	void onPayFailed();

	void onPayCancel();

	void onPayChecking();
}
