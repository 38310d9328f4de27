/*
 * When the QQ5Sdk splash is dismissed, reports successful initialisation with code 0 through the
 * channel's callBack. This is the only place in QQ5ChannelImpl's flow that completes init.
 */
package cn.draritro.commonsdk.impl;

import com.qq5sdk.api.SplashDismissCallBack;

class SplashDismissHandler implements SplashDismissCallBack {

	final QQ5ChannelImpl channel;

	@Override
	public void onDismiss() {
		channel.callBack.initOnFinish("初始化成功", 0);

	}

	SplashDismissHandler(QQ5ChannelImpl qq5channelimpl) {
		channel = qq5channelimpl;
	}
}
