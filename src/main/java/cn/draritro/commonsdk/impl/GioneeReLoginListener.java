/*
 * Handles the result of GioneeSdkAdapter.reLogin with the same steps as the first-login listener.
 * Cancel and error report a login failure. Success stores the user id and sends the nickname along
 * with an extra JSON of app key, timestamp, nonce and token.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.gionee.gamesdk.floatwindow.AccountInfo;
import com.gionee.gamesdk.floatwindow.GamePlatform;
import com.jinli.util.StringUtil;

import org.json.JSONObject;

class GioneeReLoginListener implements GamePlatform.LoginListener {
    final GioneeSdkAdapter adapter;

    GioneeReLoginListener(GioneeSdkAdapter adapter) {
        this.adapter = adapter;
    }

    public void onCancel() {
        adapter.handleLoginFailure(2);
        // 登录取消
    }

    public void onError(Object obj) {
        adapter.handleLoginFailure(2);
        // 登录失败
    }

    public void onSuccess(AccountInfo accountInfo) {
        String playerId = accountInfo.mPlayerId;
        String accessToken = accountInfo.mToken;
        adapter.userId = accountInfo.mUserId;
        org.json.JSONObject extInfo = new JSONObject();
        try {
            String ts = "" + System.currentTimeMillis();
            String nonce = StringUtil.randomStr().substring(0, 8);
            extInfo.put("id", PhoneInfoUtil.getAppkey(adapter.activity));
            extInfo.put("ts", ts);
            extInfo.put("nonce", nonce);
            extInfo.put("AmigoToken", accessToken);
        } catch (Exception e) {

        }
        // Runs even if filling the JSON threw, because the catch above swallows every exception.
        // The JSON may then lack some of its four fields.
        adapter.callback.onLoginSuccess(adapter.userId, accountInfo.mNickName, extInfo, null, null);
    }
}
