/*
 * Maps the SQwan payment result onto onPayFinish: 0 on success. Any failure is printed with its
 * code and message and reported as -2.
 */
package cn.draritro.commonsdk.impl;

import android.os.Bundle;

import com.sqwan.msdk.api.SQResultListener;

class PayResultListener3 implements SQResultListener {
    final SQwanImpl owner;

    PayResultListener3(SQwanImpl sqwanimpl) {
        owner = sqwanimpl;
    }

    @Override
    public void onSuccess(Bundle bundle) {
        owner.callback.onPayFinish(0);
    }

    @Override
    public void onFailture(int code, String msg) {
        System.out.println("pay onFailed，code:" + code + " msg:" + msg);
        owner.callback.onPayFinish(-2);
    }
}
