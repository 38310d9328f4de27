/*
 * Reports successful initialization with status 0 once Downjoy signals that init is complete.
 */
package cn.draritro.commonsdk.impl;

import com.downjoy.InitListener;

class DangleInitListener implements InitListener {
	final DangleImpl owner;

	DangleInitListener(DangleImpl impl) {
		owner = impl;
	}

	@Override
	public void onInitComplete() {
		owner.callBack.initOnFinish("初始化成功", 0);
	}
}
