package cn.draritro.commonsdk.impl;

import com.game.sdk.domain.OnPaymentListener;
import com.game.sdk.domain.PaymentCallback;
import com.game.sdk.domain.PaymentErrorMsg;

class YuewanPaymentListener implements OnPaymentListener {

    final YuewanCommonSdk adapter;

    YuewanPaymentListener(YuewanCommonSdk adapter) {
        this.adapter = adapter;
    }

    @Override
    public void paymentSuccess(PaymentCallback paymentResult) {
        adapter.implCallback.onPayFinish(0);
    }

    @Override
    public void paymentError(PaymentErrorMsg errorMsg) {
        adapter.implCallback.onPayFinish(-2);
    }
}
