/*
 * Reports the channel payment outcome to the pay callback (0 for success, -2 for failure) and
 * clears the adapter's channelResult. Each later charge therefore needs a fresh order from
 * getOderId.
 */
package cn.draritro.commonsdk.impl;

import com.gionee.gamesdk.floatwindow.GamePayCallBack;

class GioneePayCallback implements GamePayCallBack {
    final GioneeSdkAdapter adapter;

    GioneePayCallback(GioneeSdkAdapter adapter) {
        this.adapter = adapter;
    }

    public void onCreateOrderSuccess(String s) {

    }

    public void onPayFail(Exception e) {
        adapter.callback.onPayFinish(-2);
        adapter.channelResult = null;
    }

    public void onPaySuccess() {
        adapter.callback.onPayFinish(0);
        adapter.channelResult = null;
    }
}
