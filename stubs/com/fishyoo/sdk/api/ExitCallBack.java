// Stand-in for the Fishyoo game SDK (com.fishyoo.sdk): the exit dialog's answer (0 = exit).
package com.fishyoo.sdk.api;

public interface ExitCallBack {
	void onFinish(String message, int code);
}
