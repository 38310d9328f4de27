/*
 * Forwards CommonFishCallBack events to the callBack of the FishCommonSdk passed in. When the web
 * pay page closes, it reports a finished charge with code 0.
 */
package cn.draritro.commonsdk.impl;

import com.fishyoo.sdk.api.CommonFishCallBack;

class FishCallbackAdapter implements CommonFishCallBack {
    final FishCommonSdk impl;

    FishCallbackAdapter(FishCommonSdk fishCommonSdk) {
        impl = fishCommonSdk;
    }

    @Override
    public void realNameOnFinish(int state) {
        impl.callBack.realNameOnFinish(state);
    }

    @Override
    public void webPayPageClosed() {
        impl.callBack.chargeOnFinish("web页面关闭", 0);
    }

}
