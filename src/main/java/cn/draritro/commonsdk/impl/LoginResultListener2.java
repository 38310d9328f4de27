/*
 * Routes an SQwan login result on the owner. Success goes to notifyLoginSuccess with false, and
 * failure goes to onLoginFail(-1) on its callback.
 */
package cn.draritro.commonsdk.impl;

import android.os.Bundle;

import com.sqwan.msdk.api.SQResultListener;

class LoginResultListener2 implements SQResultListener {
    final SQwanImpl owner;

    LoginResultListener2(SQwanImpl sqwanimpl) {
        owner = sqwanimpl;
    }

    @Override
    public void onSuccess(Bundle bundle) {
        owner.notifyLoginSuccess(bundle, false);
    }

    @Override
    public void onFailture(int code, String msg) {
        owner.callback.onLoginFail(-1);
    }
}
