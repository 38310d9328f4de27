// Stand-in for the YouLong super SDK (com.ylwl.supersdk): auth result.
package com.ylwl.supersdk.callback;

public interface YLAuthCallBack {
	void onAuthSuccess();

	void onAuthFailed();
}
