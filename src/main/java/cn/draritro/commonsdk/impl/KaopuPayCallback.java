/*
 * Maps KPSuperSDK pay outcomes to onPayFinish codes: 0 for success, and -2 for both failure and
 * cancel.
 */
package cn.draritro.commonsdk.impl;

import com.kaopu.supersdk.callback.KPPayCallBack;

class KaopuPayCallback implements KPPayCallBack {
    final KaopuCommonImpl outer;

    KaopuPayCallback(KaopuCommonImpl outer) {
        this.outer = outer;
    }

    @Override
    public void onPaySuccess() {
        outer.callback.onPayFinish(0);
    }

    @Override
    public void onPayFailed() {
        outer.callback.onPayFinish(-2);
    }

    @Override
    public void onPayCancel() {
        outer.callback.onPayFinish(-2);
    }
}
