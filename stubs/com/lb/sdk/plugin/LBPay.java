// Stand-in for the LieBao game SDK (com.lb.sdk): billing. Answers "not paid" (0) unless standin.Billing.paying.
package com.lb.sdk.plugin;

import com.lb.sdk.LBSDK;
import com.lb.sdk.bean.PayParams;
import com.lb.sdk.bean.Response;

public class LBPay {
	private static final LBPay INSTANCE = new LBPay();

	public static LBPay getInstance() {
		return INSTANCE;
	}

	public void pay(PayParams params) {
		LBSDK.getInstance().listener.onPayResult(new Response(standin.Billing.paying ? 1 : 0));
	}
}
