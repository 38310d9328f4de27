/*
 * Receives login and logout events from SGGameProxy for SandglassSdk. A successful login sends the
 * token and app key to the game's onLoginSuccess and hands over loginHandler so the game can
 * signal LoginHandler. A successful logout tells the game and sets isChangingUser, so the next
 * login is reported with the change-account flag "1".
 */
package cn.draritro.commonsdk.impl;

import android.util.Log;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;

import com.sandglass.game.interf.SGUserListenerInf;
import com.sandglass.game.model.SGResult;

import org.json.JSONException;
import org.json.JSONObject;

class SandglassUserListener implements SGUserListenerInf {
    final SandglassSdk sdk;

    SandglassUserListener(SandglassSdk sdk) {
        this.sdk = sdk;
    }

    public void onLogin(SGResult result) {//登录必须要有,切换账号也会走login回调
        // Results that are not OK are dropped without telling the game.
        if (result.isOK()) {
            // The login token is taken from the result message.
            String token = result.getMsg();
            JSONObject params = new JSONObject();
            try {
                params.put("3KWAN_Appkey", sdk.appKey);
                params.put("data", token);
                if (sdk.isChangingUser) {
                    CommonBackLoginInfo.getInstance().isChangeUser = true;
                    sdk.isChangingUser = false;
                    sdk.callback.onLoginSuccess("", "", params, "1", sdk.loginHandler);
                } else {
                    sdk.callback.onLoginSuccess("", "", params, null, sdk.loginHandler);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void onLogout(SGResult result) {
        if (result.isOK()) {
            sdk.sdkCallBack.ReloginOnFinish("注销成功", 4);
            Log.e("commonsdk", "注销成功");
            sdk.isChangingUser = true;
        }
    }
}
