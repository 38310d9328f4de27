/*
 * Reports the SdkCenterManger init result, reached through InitListener2, to the SdkCenterImpl
 * common callback. Code 0 stays 0, any other code becomes -1, and the message is empty.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.sdk.api.InitCallBack;

class SdkInitCallback2 implements InitCallBack {

	final InitListener2 outer;

	SdkInitCallback2(InitListener2 outer) {
		super();

		this.outer = outer;
	}

	@Override
	public void callback(int code, String desc) {
		Logger.d("code: " + code + " ,desc: " + desc);
		if(code == 0) {
			this.outer.outer.commonCallback.initOnFinish("", 0);
			return;
		}

		this.outer.outer.commonCallback.initOnFinish("", -1);
	}
}
