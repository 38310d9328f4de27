// Stand-in for the QQ5 (SZMY) game SDK (com.qq5sdk.api): init: called when the splash screen closes.
package com.qq5sdk.api;

public interface SplashDismissCallBack {
	void onDismiss();
}
