// Stand-in for the DuWan game SDK (com.duwan.sdk): the one result callback of init, login and pay.
package com.duwan.sdk.callback;

public interface DWCallback {
	void onResult(int code, String response);
}
