/*
 * Handles the channel login result. Failure reports -1. Success stores the player id and token on
 * the adapter and sends them with a JSON of app key, cp id, player id and game id.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.asyx.jdsdk.LoginResultListener;

import org.json.JSONException;
import org.json.JSONObject;

class JdLoginListener implements LoginResultListener {
    final JdSdkAdapter adapter;

    JdLoginListener(JdSdkAdapter adapter) {
        this.adapter = adapter;
    }

    public void loginFail() {
        adapter.callback.onLoginFail(-1);
    }

    public void loginSuccess(String playerId, String token) {
        adapter.playerId = playerId;
        adapter.token = token;
        JSONObject object = new JSONObject();
        try {
            object.put("3KWAN_Appkey", PhoneInfoUtil.getAppkey(adapter.activity));
            object.put("cpId", adapter.cpId);
            object.put("PlayerId", adapter.playerId);
            object.put("gameId", adapter.appId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The token is passed in the second argument, the slot the other adapters use for the user
        // name.
        adapter.callback.onLoginSuccess(adapter.playerId, adapter.token, object, null, null);

    }

}
