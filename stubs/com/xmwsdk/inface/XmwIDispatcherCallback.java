// Stand-in for the XMWan game SDK (com.xmwsdk): result callback of every SDK call.
package com.xmwsdk.inface;

public interface XmwIDispatcherCallback {
	void onFinished(int code, String data);
}
