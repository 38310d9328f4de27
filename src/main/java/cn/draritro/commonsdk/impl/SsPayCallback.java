/*
 * Maps the SsGameApi pay result code to the common pay callback: 0 stays 0, and any other code
 * becomes -2.
 */
package cn.draritro.commonsdk.impl;

import com.ss.android.sdk.pay.SSPayCallback;

class SsPayCallback implements SSPayCallback {
    final SsGameImpl ssGameImpl;

    SsPayCallback(SsGameImpl enclosing) {
        ssGameImpl = enclosing;
    }

    public void onPayResult(int resultCode, String resultMsg) {
        if (resultCode == 0) {
            ssGameImpl.callback.onPayFinish(0);
        } else {
            ssGameImpl.callback.onPayFinish(-2);
        }
    }
}
