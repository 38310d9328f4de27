// Stand-in for the CaoHua game SDK (com.chsdk.api): pay result.
package com.chsdk.api;

public interface PayCallBack {
	void success(String message);

	void failed(String message);
}
