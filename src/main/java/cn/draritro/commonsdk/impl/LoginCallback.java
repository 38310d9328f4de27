/*
 * Handles the BDGameSDK login result for BaiduAdapter. On success it stores the uid and builds a
 * payload with the numeric app id and the access token. It then reports the login through
 * ImplCallback and asks BaiduHandler to show the float view. Cancel (-20) and every other code
 * report failure with -1.
 */
package cn.draritro.commonsdk.impl;

import android.os.Message;

import cn.draritro.commonsdk.util.Logger;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;

import org.json.JSONException;
import org.json.JSONObject;

class LoginCallback implements IResponse<Void> {
    final BaiduAdapter adapter;

    LoginCallback(BaiduAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(int resultCode, String resultDesc, Void extraData) {

        handleLoginResult(resultCode, resultDesc, extraData);

    }

    public void handleLoginResult(int resultCode, String resultDesc,
                                  Void extraData) {

        switch (resultCode) {
            case 0:// 登录成功
                Logger.d("登录成功");
                // This uid is passed as both id arguments of onLoginSuccess.
                adapter.userId = BDGameSDK.getLoginUid();
                JSONObject object = new JSONObject();
                try {
                    // keyIds[0] is parsed again. A JSONException is only logged, and the partial
                    // object is still sent.
                    object.put("AppID", Integer.valueOf(adapter.keyIds[0]));
                    object.put("AccessToken", BDGameSDK.getLoginAccessToken());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                adapter.callback.onLoginSuccess(adapter.userId, adapter.userId,
                        object, null, null);
                // Message 1234 is handled on the handler's thread, which shows the float view
                // after the caller already has the login.
                Message message = new Message();
                message.what = 1234;
                adapter.handler.sendMessage(message);
                break;

            case -20:// 取消登录
                Logger.d("取消登录");

                adapter.notifyLoginFail(-1);
                break;

            default:// 登录失败
                Logger.d("登录失败");
                adapter.notifyLoginFail(-1);
                break;
        }
    }
}
