// Stand-in for the QQ5 (SZMY) game SDK (com.qq5sdk.api): account switch callback.
package com.qq5sdk.api;

public interface SwitchAccountCallBack {
	void finish();
}
