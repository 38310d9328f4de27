/*
 * Translates AnFengSDK callbacks into calls on the owner's common callbacks. Init results go to
 * CommonSdkCallBack with 0 or -1, and login failure or cancel goes to onLoginFail(-1). A pay
 * success goes to onPayFinish(0), and every other pay outcome is reported as -2.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.anfeng.pay.inter.AnFengSDKListener;

class AnFengEventListener implements AnFengSDKListener {
    final AnFengCommonSdk owner;

    AnFengEventListener(AnFengCommonSdk sdk) {
        owner = sdk;
    }

    public void onInitSuccess() {
        owner.callBack.initOnFinish("初始化成功", 0);
    }

    public void onInitFailure(String s) {
        owner.callBack.initOnFinish("初始化失败", -1);
    }

    public void onLoginSuccess(String s, String s1) {
        // Stored first so that submitExtendData can send role data; the open id is also passed
        // below as both user identifiers.
        owner.openId = s;
        org.json.JSONObject jsonobject = new org.json.JSONObject();
        try {
            jsonobject.put("open_id", s);
            jsonobject.put("token", s1);
            jsonobject.put("app_id", "" + PhoneInfoUtil.getAnFengAppId(owner.activity));
            jsonobject.put("platform_api_version", 2);
        } catch (org.json.JSONException jsonexception) {
            // A JSON error is only printed, and the login success is still reported with whatever
            // fields were already added.
            jsonexception.printStackTrace();
        }
        owner.implCallback.onLoginSuccess(owner.openId, owner.openId, jsonobject, null, null);
    }

    public void onLoginFailure(String s) {
        owner.implCallback.onLoginFail(-1);
    }

    public void onLoginCancel() {
        owner.implCallback.onLoginFail(-1);
    }

    public void onChangeUser() {
        Logger.d("..onChangeUser");
        // Without a pending reLogin, the switch came from the SDK side and is reported. Otherwise
        // the flag is cleared and a new login starts on the last recorded Activity.
        if (!owner.reloginPending) {
            owner.callBack.ReloginOnFinish("用户切换账号", 0);
            Logger.d("..notice ReloginOnFinish");
        } else {
            owner.reloginPending = false;
            Logger.d("..notice login");
            owner.login(owner.activity, null);
        }
    }

    public void onLogout() {
        Logger.d("..onLogout  this is show exit view");
        // showExitView exits through Logout, so this is where its result is reported.
        owner.callBack.exitViewOnFinish("游戏退出", 0);
    }

    public void onPreventWallowQuery(String s) {
    }

    public void onRealNameRegister(String s) {
    }

    public void onPaySuccess(String s) {
        owner.implCallback.onPayFinish(0);
    }

    public void onPayFailure(String s) {
        owner.implCallback.onPayFinish(-2);
    }

    public void onPayCancel() {
        owner.implCallback.onPayFinish(-2);
    }

    public void onPayUnderway(String s) {
        owner.implCallback.onPayFinish(-2);
    }
}
