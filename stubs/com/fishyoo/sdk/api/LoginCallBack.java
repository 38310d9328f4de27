// Stand-in for the Fishyoo game SDK (com.fishyoo.sdk): the login result callback.
package com.fishyoo.sdk.api;

public interface LoginCallBack {
	void callback(int code, String uid, String time, String sign, String ext);
}
