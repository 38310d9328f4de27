/*
 * Receives KPSuperSDK login results. Success stores the user id and name on KaopuCommonImpl and
 * forwards them with null extras, while failure and cancel both go to notifyLoginFailed.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.kaopu.supersdk.callback.KPLoginCallBack;
import com.kaopu.supersdk.model.UserInfo;

class KaopuLoginCallback implements KPLoginCallBack {
    final KaopuCommonImpl outer;

    KaopuLoginCallback(KaopuCommonImpl outer) {
        this.outer = outer;
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        outer.userId = userInfo.getUserid();
        outer.userName = userInfo.getUsername();
        Logger.d("onLoginSuccess uid=" + outer.userId);

        outer.callback.onLoginSuccess(outer.userId, outer.userName,null,null,null);
    }

    @Override
    public void onLoginFailed() {
        Logger.d("onLoginFailed");
        outer.notifyLoginFailed();
    }

    @Override
    public void onLoginCanceled() {
        outer.notifyLoginFailed();
    }
}
