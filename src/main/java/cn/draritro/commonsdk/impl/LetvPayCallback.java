/*
 * Maps LeGameSDK pay result codes to ImplCallback.onPayFinish. Only "SUCCESS" gives 0; every other
 * code, listed or not, gives -2.
 */
package cn.draritro.commonsdk.impl;

import com.le.legamesdk.LeGameSDK;

class LetvPayCallback implements LeGameSDK.PayCallback {
    final LetvSdkImpl impl;

    LetvPayCallback(LetvSdkImpl letvSdkImpl) {
        impl = letvSdkImpl;
    }

    @Override
    public void onPayResult(String resultCode, String message) {
        // resultCode must not be null, since equals is called on it. All branches after the first
        // give the same -2 and differ only in the code they match.
        if (resultCode.equals("SUCCESS")) {// 支付成功
            impl.callback.onPayFinish(0);
        } else if (resultCode.equals("FAILT")) {// 支付失败
            impl.callback.onPayFinish(-2);
        } else if (resultCode.equals("PAYED")) {// 已付款
            impl.callback.onPayFinish(-2);
        } else if (resultCode.equals("WAITTING")) {
            impl.callback.onPayFinish(-2);
        } else if (resultCode.equals("NONETWORK")) {
            impl.callback.onPayFinish(-2);
        } else if (resultCode.equals("NONE")) {
            impl.callback.onPayFinish(-2);
        } else if (resultCode.equals("CANCEL")) {
            impl.callback.onPayFinish(-2);
        } else if (resultCode.equals("COINLOCKUSER")) {
            impl.callback.onPayFinish(-2);
        } else if (resultCode.equals("CLOSURE")) {
            impl.callback.onPayFinish(-2);
        } else {
            impl.callback.onPayFinish(-2);
        }
    }

}
