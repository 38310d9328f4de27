/*
 * Handles the outcome of KPSuperSDK.auth, which KaopuCommonImpl.init starts, and reports init
 * success as 0 or failure as -1 through callBack.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.kaopu.supersdk.api.KPSuperSDK;
import com.kaopu.supersdk.callback.KPAuthCallBack;

class KaopuAuthCallback implements KPAuthCallBack {
    final KaopuCommonImpl outer;

    KaopuAuthCallback(KaopuCommonImpl outer) {
        this.outer = outer;
    }

    @Override
    public void onAuthSuccess() {
        Logger.d("onAuthSuccess");
        outer.callBack.initOnFinish("初始化成功",0);
        // The logout listener is registered only after a successful auth; it reaches
        // KaopuCommonImpl through this object's outer field.
        KPSuperSDK.registerLogoutCallBack(new KaopuLogoutCallback(this));
    }

    @Override
    public void onAuthFailed() {
        Logger.d("onAuthFailed");
        outer.callBack.initOnFinish("初始化失败,获取参数失败",-1);
    }

}
