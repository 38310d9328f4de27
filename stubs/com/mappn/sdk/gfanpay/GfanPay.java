// Stand-in for the Gfan game SDK (com.mappn.sdk): holder of the pay listener type.
package com.mappn.sdk.gfanpay;

public final class GfanPay {
	private GfanPay() {
	}

	public interface Listener {
		void onComplete(GfanPayResult result);
	}
}
