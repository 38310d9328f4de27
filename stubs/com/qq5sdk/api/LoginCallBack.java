// Stand-in for the QQ5 (SZMY) game SDK (com.qq5sdk.api): login result callback.
package com.qq5sdk.api;

public interface LoginCallBack {
	void success(String uid, String userName, String token);

	void failed(String msg);

	void exit();
}
