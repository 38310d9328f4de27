/*
 * Maps Lenovo pay result codes to onPayFinish. Code 1001 reports 0, while 1003 (logged as a
 * cancel) and every other code report -2. Callers therefore cannot tell a cancel from a failure.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.lenovo.lsf.gamesdk.IPayResult;

class LenovoPayCallback
implements IPayResult
{
	final LenovoSdkImpl owner;
	
	LenovoPayCallback(LenovoSdkImpl owner) {
		this.owner = owner;
	}

	public void onPayResult(int resultCode, String signValue, String signType)
	{
		if (1001 == resultCode) {
			this.owner.implCallback.onPayFinish(0);
		} else if (1003 == resultCode) {
			this.owner.implCallback.onPayFinish(-2);
			Logger.d("return cancel");
		} else {
			Logger.d("支付失败");
			this.owner.implCallback.onPayFinish(-2);
		}
	}
}
