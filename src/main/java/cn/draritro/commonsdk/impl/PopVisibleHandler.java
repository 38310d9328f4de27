/*
 * For any message it receives, shows the AnzhiSDK pop on the adapter's current activity, running
 * on the looper of the thread that created the adapter.
 */
package cn.draritro.commonsdk.impl;

import android.os.Handler;
import android.os.Message;

class PopVisibleHandler extends Handler {
	final AnzhiAdapter adapter;
	PopVisibleHandler(AnzhiAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		adapter.sdk.setPopVisible(adapter.activity, true);
	}
}
