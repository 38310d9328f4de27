// Stand-in for the Zhangyue iReader game SDK (com.zhangyue): billing. Answers "not paid" (onPayError) unless
// standin.Billing.paying; a paid order has no callback in this API.
package com.zhangyue.pay;

import android.app.Activity;

public class PayTask {
	public PayTask(Activity activity) {
	}

	public void pay(String orderJson, PayListener listener) {
		if (!standin.Billing.paying) {
			listener.onPayError(-1, "not paid");
		}
	}
}
