// Stand-in for the CaoHua game SDK (com.chsdk.api): account switch finished.
package com.chsdk.api;

public interface SwitchAccountCallBack {
	void finish();
}
