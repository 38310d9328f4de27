/*
 * Handles logout events after KaopuAuthCallback registers it, reaching KaopuCommonImpl through two
 * outer hops.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.kaopu.supersdk.callback.KPLogoutCallBack;

class KaopuLogoutCallback implements KPLogoutCallBack {
    final KaopuAuthCallback outer;

    KaopuLogoutCallback(KaopuAuthCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onLogout(boolean flag) {
        // A true flag reports a completed account switch; false starts a fresh login on the last
        // stored activity with null login info.
        if(flag){
            Logger.d("onLogout");
            outer.outer.callBack.ReloginOnFinish("切换成功",0);
        }else{
            Logger.d("未唤起登录框");
            outer.outer.login(outer.outer.activity,null);
        }
    }
}
