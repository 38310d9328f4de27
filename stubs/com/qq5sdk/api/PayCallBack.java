// Stand-in for the QQ5 (SZMY) game SDK (com.qq5sdk.api): pay result callback.
package com.qq5sdk.api;

public interface PayCallBack {
	void failed(String msg);

	void success(String msg);

	void cancel();
}
