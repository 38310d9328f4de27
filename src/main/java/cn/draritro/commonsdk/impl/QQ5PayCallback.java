/*
 * Maps QQ5Sdk pay outcomes to ImplCallback.onPayFinish. Success gives 0, while failure and cancel
 * both give -2, so the caller cannot tell them apart.
 */
package cn.draritro.commonsdk.impl;

import com.qq5sdk.api.PayCallBack;

class QQ5PayCallback implements
		PayCallBack {

	final QQ5ChannelImpl channel;

	@Override
	public void failed(String msg) {
		channel.implCallback.onPayFinish(-2);
	}

	@Override
	public void success(String msg) {
		channel.implCallback.onPayFinish(0);
	}

	@Override
	public void cancel() {
		channel.implCallback.onPayFinish(-2);
	}

	QQ5PayCallback(QQ5ChannelImpl qq5channelimpl) {
		channel = qq5channelimpl;
	}
}
