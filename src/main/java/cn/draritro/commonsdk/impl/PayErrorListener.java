/*
 * Passes a Zhangyue payment error to ZhangyueImpl's callback as result -2 after logging the
 * message; the error code is not passed on.
 */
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
    public void onPayError(int code, String msg) {
        Log.e("LOG", msg);
        owner.callback.onPayFinish(-2);

    }

}
