/*
 * Receives the Umipay payment result code and converts it into the 0 or -2 status that the
 * adapter's implCallback.onPayFinish expects.
 */
package cn.draritro.commonsdk.impl;

import net.ouwan.umipay.android.api.PayCallbackListener;

//支付结果回调
class PayResultListener2 implements PayCallbackListener {

    final UmipaySdkAdapter owner;

    PayResultListener2(UmipaySdkAdapter adapter){
        owner = adapter;
    }

    @Override
    public void onPay(int i) {
        //i==2视为支付完成，其他按支付失败处理

        if (i == 2) {
            owner.implCallback.onPayFinish(0);
        } else {
            owner.implCallback.onPayFinish(-2);
        }
    }
}
