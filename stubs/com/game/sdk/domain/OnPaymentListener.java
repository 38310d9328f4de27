// Stand-in for the AiYueWan game SDK (com.game.sdk): payment result listener.
package com.game.sdk.domain;

public interface OnPaymentListener {
	void paymentSuccess(PaymentCallback callback);

	void paymentError(PaymentErrorMsg errorMsg);
}
