/*
 * Handles YsdkImpl messages on the looper of the constructing thread. Message 1 shows the login
 * dialog, 9000 reports pay result 0, and 9001 reports pay result -2.
 */
package cn.draritro.commonsdk.impl;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.util.Logger;

class MessageHandler extends Handler {

	final YsdkImpl outer;

	MessageHandler(YsdkImpl outer) {
		super();

		this.outer = outer;
	}

	@Override
	public void handleMessage(Message message) {
		// Setting loginFlag here means the repeated message 1 posts from CountdownTask do not show
		// the dialog again while it is up.
		if(message.what == 1 && this.outer.loginDialog != null && !this.outer.loginFlag) {
			this.outer.loginDialog.show();
			Logger.d("登录窗口弹出");
			this.outer.loginFlag = true;
		}

		if(message.what == 9000) {
			this.outer.callback.onPayFinish(0);
			return;
		}

		if(message.what == 9001) {
			this.outer.callback.onPayFinish(-2);
		}
	}
}
