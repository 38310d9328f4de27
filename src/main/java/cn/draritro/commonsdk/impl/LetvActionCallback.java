/*
 * Is the callback passed to LeGameSDK.onCreate in LetvSdkImpl.init. It receives the
 * exit-application event but does nothing with it.
 */
package cn.draritro.commonsdk.impl;

import com.le.legamesdk.LeGameSDK;

class LetvActionCallback implements LeGameSDK.ActionCallBack {
    final LetvSdkImpl impl;

    LetvActionCallback(LetvSdkImpl letvSdkImpl) {
        impl = letvSdkImpl;
    }

    @Override
    public void onExitApplication() {
    }
}
