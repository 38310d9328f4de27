/*
 * Maps AnGuo pay outcomes to onPayFinish codes: 0 for success, and -2 for both failure and cancel.
 * The result object is ignored.
 */
package cn.draritro.commonsdk.impl;

import com.anguotech.sdk.interfaces.PayCallBack;

class AnGuoPayCallback implements PayCallBack {
    final AnGuoCommonImpl outer;

    AnGuoPayCallback(AnGuoCommonImpl outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(Object o) {
        outer.callback.onPayFinish(0);
    }

    @Override
    public void onFail(Object o) {
        outer.callback.onPayFinish(-2);
    }

    @Override
    public void onCancel() {
        outer.callback.onPayFinish(-2);
    }
}
