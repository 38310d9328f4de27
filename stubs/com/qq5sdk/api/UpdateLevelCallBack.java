// Stand-in for the QQ5 (SZMY) game SDK (com.qq5sdk.api): level report callback.
package com.qq5sdk.api;

public interface UpdateLevelCallBack {
	void success();

	void failed(String msg);
}
