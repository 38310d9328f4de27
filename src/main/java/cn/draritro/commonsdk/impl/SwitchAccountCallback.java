/*
 * Handles account switches that BDGameSDK reports through its suspend-window listener. On code 0
 * it stores the new uid in the adapter and in CommonBackLoginInfo, reports code 4 to sdkCallBack,
 * reports the login again with the extra argument "1", and shows the float view. Codes -21, -20
 * and any other code report code 1, and -21 and -20 also clear userId.
 */
package cn.draritro.commonsdk.impl;

import android.os.Message;
import android.util.Log;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;

import org.json.JSONException;
import org.json.JSONObject;

class SwitchAccountCallback implements IResponse<Void> {
    final BaiduAdapter adapter;

    SwitchAccountCallback(BaiduAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(int resultCode, String resultDesc, Void extraData) {
        handleSwitchResult(resultCode, resultDesc, extraData);
    }

    public void handleSwitchResult(int resultCode, String resultDesc,
                                   Void extraData) {
        Log.i("123", "BDGameSDK.切换.onResponse");
        switch (resultCode) {

            case 0:
                adapter.userId = BDGameSDK.getLoginUid();
                // sdkCallBack hears of the switch before ImplCallback receives the new login.
                adapter.sdkCallBack.ReloginOnFinish("切换账号成功", 4);

                CommonBackLoginInfo loginInfo = CommonBackLoginInfo
                        .getInstance();
                loginInfo.userId = adapter.userId;
                // Sets isChangeUser on the shared singleton; nothing here resets it.
                loginInfo.isChangeUser = true;

                JSONObject object = new JSONObject();
                try {
                    object.put("AppID", Integer.valueOf(adapter.keyIds[0]));
                    object.put("AccessToken", BDGameSDK.getLoginAccessToken());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                adapter.callback.onLoginSuccess(adapter.userId, adapter.userId,
                        object, "1", null);

                Message message = new Message();
                message.what = 1234;
                adapter.handler.sendMessage(message);

                break;

            case -21:
                adapter.sdkCallBack.ReloginOnFinish("切换账号成功", 1);
                adapter.userId = null;
                break;

            // There is no break here: after clearing userId, control falls into default and
            // reports code 1, as -21 does.
            case -20:
                adapter.userId = null;

            default:
                adapter.sdkCallBack.ReloginOnFinish("切换账号成功", 1);
                break;
        }
    }

}
