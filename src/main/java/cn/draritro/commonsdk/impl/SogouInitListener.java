/*
 * Forwards the Sogou init outcome to the owner's callBack: 0 on success, or -1 with a fixed
 * message on failure, and the SDK's failure code and message are not passed on.
 */
package cn.draritro.commonsdk.impl;

import com.sogou.gamecenter.sdk.listener.InitCallbackListener;

class SogouInitListener implements InitCallbackListener{

	SogouInitListener(SogouSdkImpl k){
		owner = k;
	}
	final SogouSdkImpl owner;

	@Override
	public void initSuccess() {
		owner.callBack.initOnFinish("初始化成功", 0);

	}

	@Override
	public void initFail(int code, String message) {
		owner.callBack.initOnFinish("初始化失败,获取参数失败", -1);
	}
	
}
