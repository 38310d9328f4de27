/*
 * Receives the result of the real-name certification started by
 * LetvSdkImpl.startRealNameCertification. Success and failure are only logged, and nothing is
 * reported to the common callbacks.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.le.legamesdk.LeGameSDK;

class LetvCertificationCallback implements LeGameSDK.CertificationCallback {
    final LetvSdkImpl impl;

    LetvCertificationCallback(LetvSdkImpl letvSdkImpl) {
        impl = letvSdkImpl;
    }

    @Override
    public void onCertificationSuccess() {
        Logger.d("leshi 认证成功");
    }

    @Override
    public void onCertificationFailure(int code, String message) {
        Logger.d("leshi 认证失败");
    }
}
