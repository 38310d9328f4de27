package cn.draritro.commonsdk.impl;

import android.os.Handler;
import android.os.Message;

class QqPayHandler extends Handler {

	private final QqSdkImpl outer;

	QqPayHandler(QqSdkImpl qqSdkImpl) {
		outer = qqSdkImpl;
	}

	@Override
	public void handleMessage(Message msg) {
		// 9000 is posted by QqPayCallbackStub on success; any other what reports -2.
		if (msg.what == 9000) {
			outer.callback.onPayFinish(0);
		} else {
			outer.callback.onPayFinish(-2);
		}
	}

}
