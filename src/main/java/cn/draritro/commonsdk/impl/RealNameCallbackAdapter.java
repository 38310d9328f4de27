/*
 * Forwards the real-name verification result code unchanged to the callBack field of KkkCommonSdk,
 * which is read each time a result arrives.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.sdk.api.Common3KCallBack;

// 适配上层实名认证回调
class RealNameCallbackAdapter implements Common3KCallBack {
    final KkkCommonSdk sdk;

    RealNameCallbackAdapter(KkkCommonSdk commonSdk) {
        sdk = commonSdk;
    }

    @Override
    public void realNameOnFinish(int resultCode) {
        sdk.callBack.realNameOnFinish(resultCode);
    }
}
