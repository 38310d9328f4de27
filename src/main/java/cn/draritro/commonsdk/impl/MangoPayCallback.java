/*
 * Reports HunanTVSDK payment results through the ImplCallback of MangoSdkImpl. Success gives 0,
 * and both failure and cancel give -2. The order info and error details are not used.
 */
package cn.draritro.commonsdk.impl;

import com.hunantv.imgo.activity.sdk.bean.OrderInfo;
import com.hunantv.imgo.activity.sdk.interfac.PayCallBack;

class MangoPayCallback implements PayCallBack {
    final MangoSdkImpl impl;

    MangoPayCallback(MangoSdkImpl mangoSdkImpl) {
        impl = mangoSdkImpl;
    }

    public void paySuccess(OrderInfo orderInfo) {
        impl.callback.onPayFinish(0);
    }

    public void payFailed(int i, String s) {
        impl.callback.onPayFinish(-2);
    }

    public void cancel() {
        impl.callback.onPayFinish(-2);
    }
}
