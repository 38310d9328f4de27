// Stand-in for the QQ5 (SZMY) game SDK (com.qq5sdk.api): enter-game report callback.
package com.qq5sdk.api;

public interface EnterGameCallBack {
	void success();

	void failed(String msg);
}
