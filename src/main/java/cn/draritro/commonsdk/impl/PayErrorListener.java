package cn.draritro.commonsdk.impl;

import android.util.Log;

import com.zhangyue.pay.PayListener;

class PayErrorListener implements PayListener {

   final ZhangyueImpl owner;

    PayErrorListener(ZhangyueImpl impl)
    {
        owner = impl;
    }

    @Override
    public void onPayError(int arg0, String arg1) {
        Log.e("LOG", arg1);
        owner.callback.onPayFinish(-2);

    }

}
