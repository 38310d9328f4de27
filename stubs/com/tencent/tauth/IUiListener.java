// Stand-in for Tencent's QQ connect SDK (com.tencent.tauth): the answer to a login call.
package com.tencent.tauth;

public interface IUiListener {
	void onComplete(Object response);

	void onError(int code, String message);

	void onCancel();
}
