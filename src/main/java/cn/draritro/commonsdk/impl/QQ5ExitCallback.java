/*
 * Called by QQ5Sdk when the player leaves from the back action. It sends the exit message with
 * code 0 through the channel's callBack.
 */
package cn.draritro.commonsdk.impl;

import com.qq5sdk.api.ExitCallBack;

class QQ5ExitCallback implements ExitCallBack {
	final QQ5ChannelImpl channel;

	@Override
	public void exit() {
		channel.callBack.exitViewOnFinish("游戏退出", 0);
	}
	QQ5ExitCallback(QQ5ChannelImpl qq5channelimpl) {
		channel = qq5channelimpl;
	}
}
