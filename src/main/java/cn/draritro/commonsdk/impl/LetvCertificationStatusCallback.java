/*
 * Handles the certification status query that LetvSdkImpl.checkCertificationStatus makes after a
 * successful login.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.le.legamesdk.LeGameSDK;

class LetvCertificationStatusCallback implements LeGameSDK.CertificationStatusCallback {
    final LetvSdkImpl impl;

    LetvCertificationStatusCallback(LetvSdkImpl letvSdkImpl) {
        impl = letvSdkImpl;
    }

    @Override
    public void onCertificationStatusSuccess(boolean certified, boolean adult) {
        Logger.d("realname.onCertificationStatusSuccess");
        Logger.d("是否认证：" + certified + "  是否成人：" + adult);
        // Only an uncertified user starts the certification flow. The adult flag is logged but not
        // otherwise used, and a failed query is only logged.
        if (!certified) {
            impl.startRealNameCertification();
        }
    }

    @Override
    public void onCertificationStatusFailure(int code, String message) {
        Logger.d("realname.onCertificationStatusFailure");
    }
}
