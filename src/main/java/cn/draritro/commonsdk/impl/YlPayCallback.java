/*
 * Maps YLSuperSDK pay events to onPayFinish and prints each event. Only success gives 0; failure,
 * cancel and pending check all give -2.
 */
package cn.draritro.commonsdk.impl;

import com.ylwl.supersdk.callback.YLPayCallBack;

class YlPayCallback implements YLPayCallBack {
    YlPayCallback(final YlSdkAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onPaySuccess() {
        System.out.println("支付成功");
        owner.implCallback.onPayFinish(0);
    }

    @Override
    public void onPayFailed() {
        System.out.println("支付失败");
        owner.implCallback.onPayFinish(-2);
    }

    @Override
    public void onPayCancel() {
        System.out.println("退出支付");
        owner.implCallback.onPayFinish(-2);
    }

    /**
     * A payment still being checked is reported as failed with -2.
     */
    @Override
    public void onPayChecking() {
        System.out.println("支付检查中");
        owner.implCallback.onPayFinish(-2);
    }

    final private YlSdkAdapter owner;

}
