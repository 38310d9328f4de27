// Stand-in for the CaoHua game SDK (com.chsdk.api): exit dialog result.
package com.chsdk.api;

public interface ExitCallBack {
	void exit();
}
