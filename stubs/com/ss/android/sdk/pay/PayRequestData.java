// Stand-in for the Toutiao game SDK (com.ss.android): one pay request.
package com.ss.android.sdk.pay;

public class PayRequestData {
	public final String orderId;

	public PayRequestData(String orderId, String productName, int amount) {
		this.orderId = orderId;
	}
}
