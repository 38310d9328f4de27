/*
 * Forwards every payment result string, empty or not, to handlePayResult, which maps its
 * error_code onto the game's pay callback.
 */
package cn.draritro.commonsdk.impl;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

class PayCallback implements IDispatcherCallback {

    final Qihoo360Impl owner;

    PayCallback(Qihoo360Impl qihoo360Impl) {
        this.owner = qihoo360Impl;
    }

    @Override
    public void onFinished(String msg) {
        owner.handlePayResult(msg);
    }
}
