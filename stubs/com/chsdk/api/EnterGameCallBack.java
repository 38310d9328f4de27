// Stand-in for the CaoHua game SDK (com.chsdk.api): enter-game report result.
package com.chsdk.api;

public interface EnterGameCallBack {
	void success();

	void exit();
}
