/*
 * Converts the SsGameApi login result into the common ImplCallback. On success it stores the uid
 * on SsGameImpl as both user and session id and reports it with a JSON of client_key, uid and
 * access_token. Any exception is reported as login failure -1.
 */
package cn.draritro.commonsdk.impl;

import com.ss.android.login.sdk.StatusCallback;

import org.json.JSONException;
import org.json.JSONObject;

class SsLoginCallback implements StatusCallback {
    final SsGameImpl ssGameImpl;

    SsLoginCallback(SsGameImpl enclosing) {
        ssGameImpl = enclosing;
    }

    public void onSuccess(String accessToken, long uid) {
        // 授权成功
        ssGameImpl.userId = uid + "";
        ssGameImpl.sessionId = uid + "";
        JSONObject parm = new JSONObject();
        try {
            parm.put("client_key", ssGameImpl.clientKey);
            parm.put("uid", ssGameImpl.userId);
            parm.put("access_token", accessToken);
            // The extra JSON carries the token with the client key and uid.
            ssGameImpl.callback.onLoginSuccess(ssGameImpl.userId, ssGameImpl.sessionId, parm, null, null);

        } catch (JSONException e) {
            // If building the JSON fails, neither success nor failure is reported.
            e.printStackTrace();
        }

    }

    public void onException(Exception e) {

        // The exception's details are dropped, and every exception is reported as -1.
        ssGameImpl.callback.onLoginFail(-1);
    }
}
