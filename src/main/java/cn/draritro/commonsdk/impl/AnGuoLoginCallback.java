/*
 * Turns AnGuo login and logout events into results for AnGuoCommonImpl. Success stores uid and
 * username on the outer object and forwards them together with a JSON object holding the token
 * key. Failure and cancel both send -1, and logout success clears userId and reports through
 * callBack.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.anguotech.sdk.bean.UserInfoLogin;
import com.anguotech.sdk.interfaces.LoginCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class AnGuoLoginCallback implements LoginCallBack {
    final AnGuoCommonImpl outer;

    AnGuoLoginCallback(AnGuoCommonImpl outer) {
        this.outer = outer;
    }

    @Override
    public void onLoginCancel() {
        outer.callback.onLoginFail(-1);
    }

    @Override
    public void onLoginFailed(String s) {
        Logger.d("onLoginFailed");
        outer.callback.onLoginFail(-1);
    }

    @Override
    public void onLoginSuccess(UserInfoLogin userInfoLogin) {
        Logger.d("onLoginSuccess");
        outer.userId = userInfoLogin.getUid();
        outer.userName = userInfoLogin.getUsername();
        JSONObject jsonObject = new JSONObject();
        try {
            // If put throws, the exception is only printed and onLoginSuccess is never called.
            jsonObject.put("tokenKey",userInfoLogin.getToken_key());
            outer.callback.onLoginSuccess(outer.userId,outer.userName,jsonObject,null,null);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onLogoutSuccess(String s) {
        // Clearing userId makes controlFlow ignore later bubble requests until the next login.
        outer.userId = null;
        outer.callBack.logoutOnFinish("注销成功", 0);
    }

    @Override
    public void onLogoutFailed(String s) {
    }

    @Override
    public void onLogoutCancel() {
    }
}
