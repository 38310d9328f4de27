// Stand-in for the QQ5 (SZMY) game SDK (com.qq5sdk.api): exit dialog callback.
package com.qq5sdk.api;

public interface ExitCallBack {
	void exit();
}
