/*
 * Maps the ZYGameManager pay result onto the outer implCallback, with success reported as 0 and
 * failure as -2. Params and message are ignored.
 */
package cn.draritro.commonsdk.impl;

import com.zhuoyou.pay.sdk.entity.PayParams;
import com.zhuoyou.pay.sdk.listener.ZYRechargeListener;

class RechargeListener implements ZYRechargeListener {

	final SdkCenterImpl outer;

	RechargeListener(SdkCenterImpl outer) {
		super();

		this.outer = outer;
	}

	public void fail(PayParams params, String message) {
		this.outer.implCallback.onPayFinish(-2);
	}

	public void success(PayParams params, String message) {
		this.outer.implCallback.onPayFinish(0);
	}
}
