// Stand-in for the Muzhiwan game SDK (com.muzhiwan.sdk): init result callback.
package com.muzhiwan.sdk.core.callback;

public interface MzwInitCallback {
	void onResult(int code, String msg);
}
