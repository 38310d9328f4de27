/*
 * Handles the DuWan login result. On code 5 it parses the JSON response, keeps account_id as the
 * owner's userId, and builds an extras object with account_id, app_id and token. It then reports
 * success to the ImplCallback and shows the floating button on the first success only. Any other
 * code is reported as failure -1.
 */
package cn.draritro.commonsdk.impl;

import com.duwan.sdk.callback.DWCallback;

import org.json.JSONException;
import org.json.JSONObject;

class DWLoginCallback implements DWCallback {
    final DWNetSdkImpl owner;

    DWLoginCallback(DWNetSdkImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int code, String response) {
        if (code == 5) {
            try {
                JSONObject jre = new JSONObject(response);
                // If the response is not JSON or has no account_id, the outer catch only logs it,
                // and neither success nor failure reaches the callback.
                owner.userId = jre.getString("account_id");
                JSONObject jsonExtra = new JSONObject();//扩展数据
                // If the token is absent, only this inner catch runs, so login still succeeds with
                // extras that lack the token.
                try {
                    jsonExtra.put("account_id", owner.userId);
                    jsonExtra.put("app_id", owner.appId);
                    jsonExtra.put("token", jre.getString("token"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //通知 游戏登陆成功
                owner.callback.onLoginSuccess(owner.userId, owner.userId, jsonExtra,
                        null, null);
                // floatShown lives on the owner, so later logins or reLogin on the same instance
                // do not show the button again. Example: the first success shows it at (0, 50),
                // the second skips this block.
                if (!owner.floatShown) {
                    owner.floatShown = true;
                    owner.floatView.showFloatButton(0, 50);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // 登陆失败
            owner.callback.onLoginFail(-1);
        }
    }
}
