/*
 * Passes the KKK SDK init result on to the framework. Code 0 becomes init success with 0, and any
 * other code becomes init failure with -1.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.sdk.api.InitCallBack;

class SdkInitCallback implements InitCallBack {
	final KkkCommonSdk owner;

	SdkInitCallback(KkkCommonSdk owner) {
		this.owner = owner;
	}

	@Override
	public void callback(int code, String message) {
		Logger.d("code: " + code + " ,desc: " + message);
		if (code == 0) {
			owner.callBack.initOnFinish("初始化成功", 0);
		} else {
			owner.callBack.initOnFinish("初始化失败", -1);
		}
	}

}
