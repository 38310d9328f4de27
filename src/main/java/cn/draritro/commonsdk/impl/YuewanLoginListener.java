package cn.draritro.commonsdk.impl;

import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.OnLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

class YuewanLoginListener implements OnLoginListener {

    final YuewanCommonSdk adapter;

    YuewanLoginListener(YuewanCommonSdk adapter) {
        this.adapter = adapter;
    }

    @Override
    public void loginSuccess(LogincallBack arg0) {
        adapter.username = arg0.username;

        JSONObject extInfo = new JSONObject();
        try {
            extInfo.put("username", adapter.username);
            extInfo.put("logintime", arg0.logintime);
            extInfo.put("sign", arg0.sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        adapter.implCallback.onLoginSuccess(adapter.username, adapter.username, extInfo, null, null);
    }

    @Override
    public void loginError(LoginErrorMsg arg0) {
        adapter.implCallback.onLoginFail(-1);
    }
}
