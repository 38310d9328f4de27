/*
 * Reports the channel payment result to the shared pay callback: 0 on success and -2 on failure.
 */
package cn.draritro.commonsdk.impl;

import com.asyx.jdsdk.PayResultListener;

class JdPayListener implements PayResultListener {
    final JdSdkAdapter adapter;

    JdPayListener(JdSdkAdapter adapter) {
        this.adapter = adapter;
    }

    public void payFail() {
        adapter.callback.onPayFinish(-2);
    }

    public void paySuccess() {
        adapter.callback.onPayFinish(0);
    }
}
