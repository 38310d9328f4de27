/*
 * Turns Baidu pay result codes into the framework's pay codes and logs a readable message.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;

/**
 * 支付结果回调
 * 
 */
class PayResultCallback implements IResponse<PayOrderInfo> {
	final BaiduAdapter sdk;

	PayResultCallback(BaiduAdapter sdk) {
		this.sdk = sdk;
	}

	@Override
	public void onResponse(int resultCode, String resultDesc, PayOrderInfo extraInfo) {
		handlePayResult(resultCode, resultDesc, extraInfo);
	}

	public void handlePayResult(final int resultCode, final String resultDesc, PayOrderInfo orderInfo) {
		String message = "";
		// 0 and -32 (order submitted, result unknown) both report 0, while cancel (-30) and
		// failure (-31) report -2. Any other code sends no callback and logs an empty message.
		switch (resultCode) {
		case 0:
			message = "支付成功:" + resultDesc;
			sdk.callback.onPayFinish(0);
			break;
		case -30:
			message = "取消支付";
			sdk.callback.onPayFinish(-2);
			break;
		case -31:
			message = "支付失败：" + resultDesc;
			sdk.callback.onPayFinish(-2);
			break;
		case -32:
			message = "订单已经提交，支付结果未知";
			sdk.callback.onPayFinish(0);
			break;
		default:
			break;
		}
		Logger.d("支付结果--" + message);
	}

}
