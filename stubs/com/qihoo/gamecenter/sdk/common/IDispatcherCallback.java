// Stand-in for the Qihoo 360 game SDK (com.qihoo.gamecenter.sdk): result (JSON text) of a Matrix call.
package com.qihoo.gamecenter.sdk.common;

public interface IDispatcherCallback {
	void onFinished(String data);
}
