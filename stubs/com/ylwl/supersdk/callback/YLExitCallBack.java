// Stand-in for the YouLong super SDK (com.ylwl.supersdk): exit dialog result.
package com.ylwl.supersdk.callback;

public interface YLExitCallBack {
	void onExit();
}
