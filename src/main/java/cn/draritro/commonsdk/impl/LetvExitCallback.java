/*
 * Turns the result of LeGameSDK.onExit, which LetvSdkImpl.showExitView starts, into an
 * exitViewOnFinish call. A confirmed exit gives code 0 and a cancelled one gives -1.
 */
package cn.draritro.commonsdk.impl;

import com.le.legamesdk.LeGameSDK;

class LetvExitCallback implements LeGameSDK.ExitCallback {
    final LetvSdkImpl impl;

    LetvExitCallback(LetvSdkImpl letvSdkImpl) {
        impl = letvSdkImpl;
    }

    @Override
    public void onSdkExitConfirmed() {
        impl.callBack.exitViewOnFinish("退出成功", 0);
    }

    @Override
    public void onSdkExitCanceled() {
        impl.callBack.exitViewOnFinish("退出失败", -1);
    }
}
