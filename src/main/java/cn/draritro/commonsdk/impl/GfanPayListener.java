/*
 * Maps the channel payment status to the shared pay callback: success reports 0, and both user
 * cancellation and failure report -2.
 */
package cn.draritro.commonsdk.impl;

import com.mappn.sdk.gfanpay.GfanPay;
import com.mappn.sdk.gfanpay.GfanPayResult;

class GfanPayListener implements GfanPay.Listener {

    final GfanSdkAdapter adapter;

    GfanPayListener(GfanSdkAdapter gfanAdapter) {
        adapter = gfanAdapter;
    }

    @Override
    public void onComplete(GfanPayResult result) {
        String tag = result.getTag();

        switch (result.getStatusCode()) {
            case Success:
                adapter.callback.onPayFinish(0);
                break;
            case UserBreak:
                adapter.callback.onPayFinish(-2);
                break;
            case Fail:
                adapter.callback.onPayFinish(-2);
                break;
            // Any other status sends no pay callback, so the caller gets no result for that
            // payment.
            default:
                break;
        }
    }
}
