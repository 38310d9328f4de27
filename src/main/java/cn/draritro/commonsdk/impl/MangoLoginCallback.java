/*
 * Passes HunanTVSDK login results to MangoSdkImpl. A success goes to handleLoginSuccess, while a
 * failure or a cancel each become login failure -1 on its ImplCallback.
 */
package cn.draritro.commonsdk.impl;

import com.hunantv.imgo.activity.sdk.bean.UserInfo;
import com.hunantv.imgo.activity.sdk.interfac.LoginCallBack;

class MangoLoginCallback implements LoginCallBack {
    final MangoSdkImpl impl;

    MangoLoginCallback(MangoSdkImpl mangoSdkImpl) {
        impl = mangoSdkImpl;
    }

    public void loginSuccess(UserInfo userInfo) {
        impl.handleLoginSuccess(userInfo);
    }

    public void loginFailed(int i, String s) {
        impl.callback.onLoginFail(-1);
    }

    public void loginCancel() {
        impl.callback.onLoginFail(-1);
    }
}
