// Stand-in for the Muzhiwan game SDK (com.muzhiwan.sdk): login result callback (1 = signed in, msg = token;
// 4 = cancelled; 6 = account switched).
package com.muzhiwan.sdk.core.callback;

public abstract class MzwLoignCallback {
	public abstract void onResult(int code, String msg);
}
