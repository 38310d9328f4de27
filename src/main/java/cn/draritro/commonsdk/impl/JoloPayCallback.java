/*
 * Maps the Jolo pay result to onPayFinish. RESULT_OK with data and a non-empty order extra gives
 * 0; every other case gives -2.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.jolo.jolopay.JoloPay;

class JoloPayCallback implements JoloPay.onPayResult {
	final JoloImpl owner;

	JoloPayCallback(JoloImpl impl) {
		owner = impl;
	}

	public void onPay(int result, Intent data) {
		if (result == Activity.RESULT_OK && data != null) {
			String order = data.getStringExtra("pay_resp_order");
			data.getStringExtra("pay_resp_sign");
			if (!TextUtils.isEmpty(order)) {
				// 支付成功
				owner.implCallback.onPayFinish(0);
			} else {
				owner.implCallback.onPayFinish(-2);
			}
		} else {
			owner.implCallback.onPayFinish(-2);
		}
	}
}
