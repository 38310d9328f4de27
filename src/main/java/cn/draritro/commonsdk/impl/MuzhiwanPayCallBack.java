/*
 * Maps Muzhiwan pay codes onto MuzhiwanImpl's callback: 1 reports 0, -1 (launched) and 5
 * (completed) are only logged, and every other code reports -2.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.muzhiwan.sdk.core.callback.MzwPayCallback;
import com.muzhiwan.sdk.service.MzwOrder;

class MuzhiwanPayCallBack extends MzwPayCallback {
	final MuzhiwanImpl impl;
	MuzhiwanPayCallBack(MuzhiwanImpl impl) {
		super();
		this.impl = impl;
	}

	@Override
	public void onResult(int code, MzwOrder order) {
		Logger.d("支付结果:" + code + "_order:" + order);
		switch (code) {
		case -1:
			Logger.d("支付发起");
			break;
		case 1:
			Logger.d("支付成功");
			impl.callback.onPayFinish(0);
			break;
		case 5:
			Logger.d("支付完成");
			break;
		default:
			Logger.d("支付失败");
			impl.callback.onPayFinish(-2);
			break;
		}
	}
}
