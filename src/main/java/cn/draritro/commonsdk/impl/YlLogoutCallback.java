/*
 * Handles YLSuperSDK account switch and logout events. It reaches the adapter through the auth
 * callback's owner and reports both events through the reloginCallBack that login stored.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.ylwl.supersdk.callback.YLLogoutCallBack;

class YlLogoutCallback implements YLLogoutCallBack {
    YlLogoutCallback(final YlAuthCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSwitch() {
        // Set before the callback so that the relogin the game then requests is skipped once,
        // since the SDK has already switched accounts.
        owner.owner.skipRelogin  = true;
        owner.owner.reloginCallBack.ReloginOnFinish("切换成功", 1);
    }

    @Override
    public void onLogout() {
        // A plain logout reports status 0, and the next reLogin does a full logout and login.
        owner.owner.reloginCallBack.ReloginOnFinish("切换成功", 0);
        Logger.d("onLogout success");
    }

    final private YlAuthCallback owner;
}
