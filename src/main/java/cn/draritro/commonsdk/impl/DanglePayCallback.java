/*
 * Maps Downjoy payment results to onPayFinish: 2000 gives 0, 2001 and 2002 give -2, and any other
 * code reports nothing.
 */
package cn.draritro.commonsdk.impl;

import com.downjoy.CallbackListener;

class DanglePayCallback implements CallbackListener<String> {
	final DangleImpl owner;

	DanglePayCallback(DangleImpl impl) {
		owner = impl;
	}

	public void callback(int responseCode, String message) {
		handlePayResult(responseCode, message);
	}

	public void handlePayResult(int responseCode, String orderInfo) {
		if (responseCode == 2000) {

			owner.implCallback.onPayFinish(0);
		} else if (responseCode == 2001) {
			owner.implCallback.onPayFinish(-2);
		} else if (responseCode == 2002) {
			owner.implCallback.onPayFinish(-2);
		}
	}
}
