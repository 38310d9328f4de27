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
    public void loginSuccess(LogincallBack loginResult) {
        adapter.username = loginResult.username;

        JSONObject extInfo = new JSONObject();
        try {
            extInfo.put("username", adapter.username);
            extInfo.put("logintime", loginResult.logintime);
            extInfo.put("sign", loginResult.sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        adapter.implCallback.onLoginSuccess(adapter.username, adapter.username, extInfo, null, null);
    }

    @Override
    public void loginError(LoginErrorMsg errorMsg) {
        adapter.implCallback.onLoginFail(-1);
    }
}
