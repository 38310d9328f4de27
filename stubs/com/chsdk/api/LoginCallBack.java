// Stand-in for the CaoHua game SDK (com.chsdk.api): login result.
package com.chsdk.api;

public interface LoginCallBack {
	void failed(String message);

	void success(String account, String uid, String token);

	void exit();
}
