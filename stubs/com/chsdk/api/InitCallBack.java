// Stand-in for the CaoHua game SDK (com.chsdk.api): init result.
package com.chsdk.api;

public interface InitCallBack {
	void updateDialogClosed();

	void initFinished(boolean finished);

	void exit();
}
