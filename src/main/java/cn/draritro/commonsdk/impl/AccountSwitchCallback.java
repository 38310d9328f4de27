/*
 * Routes the result string of the switch-account flow started by reLogin back into Qihoo360Impl:
 * non-empty text goes to handleLoginResult, while empty or null text reports loginFail(2).
 */
package cn.draritro.commonsdk.impl;

import android.text.TextUtils;

import cn.draritro.commonsdk.util.Logger;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

class AccountSwitchCallback implements IDispatcherCallback {

    final Qihoo360Impl owner;

    AccountSwitchCallback(Qihoo360Impl qihoo360Impl) {
        this.owner = qihoo360Impl;
    }

    @Override
    public void onFinished(String msg) {
        Logger.d("mAccountSwitchCallback, data is " + msg);
        if (!TextUtils.isEmpty(msg)) {
            owner.handleLoginResult(msg);
        } else {
            owner.loginFail(2);
        }
    }
}
