/*
 * Reports a DuWan pay result to the ImplCallback. Result 2 is success (0) and any other result is
 * -2, e.g. 3 gives -2.
 */
package cn.draritro.commonsdk.impl;

import com.duwan.sdk.callback.DWCallback;

class DWPayCallback implements DWCallback {
    final DWNetSdkImpl owner;

    DWPayCallback(DWNetSdkImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int result, String response) {
        owner.callback.onPayFinish(result == 2 ? 0 : -2);
    }
}
