package cn.draritro.commonsdk.impl;

import android.os.Bundle;

import com.sqwan.msdk.api.SQResultListener;

class LoginResultListener2 implements SQResultListener {
    final SQwanImpl owner;

    LoginResultListener2(SQwanImpl sqwanimpl) {
        owner = sqwanimpl;
    }

    @Override
    public void onSuccess(Bundle arg0) {
        owner.notifyLoginSuccess(arg0, false);
    }

    @Override
    public void onFailture(int arg0, String arg1) {
        owner.callback.onLoginFail(-1);
    }
}
