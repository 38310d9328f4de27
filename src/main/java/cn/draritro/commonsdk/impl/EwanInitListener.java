/*
 * Reports Ewan platform init to the common SDK callback: success gives code 0, and any failure
 * gives -1 with the failure text dropped.
 */
package cn.draritro.commonsdk.impl;

import cn.ewan.supersdk.open.SuperInitListener;

class EwanInitListener implements SuperInitListener {
	final EwanImpl owner;

	EwanInitListener(EwanImpl owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess() {
		owner.sdkCallback.initOnFinish("初始化成功", 0);
	}

	@Override
	public void onFail(String result) {
		owner.sdkCallback.initOnFinish("初始化失败,获取参数失败", -1);
	}
}
