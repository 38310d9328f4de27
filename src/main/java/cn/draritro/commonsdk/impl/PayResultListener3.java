package cn.draritro.commonsdk.impl;

import android.os.Bundle;

import com.sqwan.msdk.api.SQResultListener;

class PayResultListener3 implements SQResultListener {
    final SQwanImpl owner;

    PayResultListener3(SQwanImpl sqwanimpl) {
        owner = sqwanimpl;
    }

    @Override
    public void onSuccess(Bundle arg0) {
        owner.callback.onPayFinish(0);
    }

    @Override
    public void onFailture(int arg0, String arg1) {
        System.out.println("pay onFailed，code:" + arg0 + " msg:" + arg1);
        owner.callback.onPayFinish(-2);
    }
}
