/*
 * Handles the result of XmwMatrix.invokeLogin. A cancel is reported straight away, otherwise the
 * authorization code from the JSON result is wrapped in a token request and passed to implCallback
 * together with the adapter's tokenHandler, which later receives the access token.
 */
package cn.draritro.commonsdk.impl;

import com.xmwsdk.inface.XmwIDispatcherCallback;

import org.json.JSONException;
import org.json.JSONObject;

class XmwLoginCallback implements XmwIDispatcherCallback {

    public XmwLoginCallback(final XmwSdkAdapter owner) {
        this.owner = owner;
    }

    public void onFinished(int code, String result) {
        // 99 is the cancel code, reported with status 2; no other code is checked before the
        // result JSON is parsed.
        if (code == 99) {
            owner.callBack.loginOnFinish("取消登陆", 2);
            return;
        }
        try {
            JSONObject json = new JSONObject(result);
            String code2 = json.optString("authorization_code", "");
            // A missing or empty authorization_code counts as a failed login and is reported as
            // -1.
            if (!"".equalsIgnoreCase(code2)) {
                JSONObject token = new JSONObject();
                try {
                    token.put("client_id", owner.appId);
                    token.put("grant_type", "authorization_code");
                    token.put("code", code2);
                    token.put("refresh_token", "");
                    token.put("platform_api_version", 2);
                } catch (Exception e) {
                }
                // User id and name are still empty at this point; the token request object and
                // tokenHandler let the exchange fill in the access token later.
                owner.implCallback.onLoginSuccess("", "", token, null, owner.tokenHandler);
            } else {
                owner.implCallback.onLoginFail(-1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    final private XmwSdkAdapter owner;
}
