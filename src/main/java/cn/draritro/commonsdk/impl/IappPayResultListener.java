/*
 * Maps the iapppay payment result for SamsungYxSdkImpl onto onPayFinish. It reports 0 only when
 * the SDK gives code 0 and checkPayResult accepts signvalue with the owner's publicKey, and -2 in
 * every other case. The raw result is logged after the callback has been made.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.iapppay.interfaces.callback.IPayResultCallback;
import com.iapppay.sdk.main.IAppPayOrderUtils;

import java.util.Map;

class IappPayResultListener implements IPayResultCallback {

	IappPayResultListener(SamsungYxSdkImpl k) {
		owner = k;
	}

	final SamsungYxSdkImpl owner;

	@Override
	public void onPayResult(int requestCode, String signvalue, String resultInfo, Map<String, String> extra) {
		Logger.d("onPayResult resultCode = " + requestCode);

		switch (requestCode) {
			case 0: // 支付成功
				// 验签
				boolean isPaySuccess = IAppPayOrderUtils.checkPayResult(signvalue, owner.publicKey);
				if (isPaySuccess) {
					// 验签成功
					owner.implCallback.onPayFinish(0);

				} else {
					// 验签失败
					owner.implCallback.onPayFinish(-2);
				}
				break;

			// Every nonzero code, a cancel included, is reported with the same -2 as a rejected
			// signature.
			default:
				owner.implCallback.onPayFinish(-2);
				break;
		}


		String msg = "requestCode:" + requestCode + ",signvalue:" + signvalue + ",resultInfo:"+ resultInfo;
		Logger.d(msg);
	}

}
