/*
 * Routes the result of the login flow started by login: non-empty text goes to handleLoginResult,
 * while an empty or null result reports loginFail(2).
 */
package cn.draritro.commonsdk.impl;

import android.text.TextUtils;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

class LoginCallback3 implements IDispatcherCallback {

    final Qihoo360Impl owner;

    LoginCallback3(Qihoo360Impl qihoo360Impl) {
        this.owner = qihoo360Impl;
    }

    @Override
    public void onFinished(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            owner.handleLoginResult(msg);
        } else {
            owner.loginFail(2);
        }
    }
}
