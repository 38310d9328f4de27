/*
 * Completes initialisation: message 1 from InitTask sets isInitOK, then initialises the channel
 * implementation with a CommonImplCallback that wraps the activity, the game callback and the
 * channel. Any other code is ignored.
 */
package cn.draritro.control;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.util.Logger;

class InitHandler extends Handler {
	final CommonSdkImpl impl;

	InitHandler(CommonSdkImpl impl) {
		this.impl = impl;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			Logger.d("init sdk");
			this.impl.isInitOK = true;

			this.impl.mImpl
					.init(this.impl.mActivity, this.impl.sdkInitInfo, this.impl.mBack,
							new CommonImplCallback(this.impl.mActivity,
									this.impl.mBack, this.impl.mImpl));
		}
	}
}
