/*
 * Converts a login result into the common callbacks. Return code 0 sets the real-name and
 * bound-phone flags on the shared CommonBackLoginInfo singleton and stores the user id on the
 * owning FishCommonSdk. It then builds a JSON object of login fields and reports success. Any
 * other code goes to onLoginFail unchanged.
 */
package cn.draritro.commonsdk.impl;

import android.text.TextUtils;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.fishyoo.sdk.SdkCenterManger;
import com.fishyoo.sdk.api.LoginCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class FishyooLoginCallback implements LoginCallBack {
    final FishCommonSdk sdk;


    @Override
    public void callback(int returnCode, String userID, String _time,
                         String ext1, String ext2
    ) {

        // On failure, the raw returnCode is passed on, not a fixed value, so the caller sees the
        // SDK's own code.
        if (returnCode == 0) {// 登录成功

            // 实名认证标志 0,否 1是
            if (FishCommonSdk.isRealName()) {
                CommonBackLoginInfo.getInstance().is_realname = 1;
            } else {
                CommonBackLoginInfo.getInstance().is_realname = 0;
            }
            // 绑定手机标志 0否 1是
            if (!TextUtils.isEmpty(SdkCenterManger.getInstance()
                    .getUserPhone())) {
                CommonBackLoginInfo.getInstance().is_bind_phone = 1;
            } else {
                CommonBackLoginInfo.getInstance().is_bind_phone = 0;
            }

            // The id is stored before the JSON is built, so it is in place even if building the
            // JSON fails.
            sdk.uid = userID;

            // The JSON carries uid, time, the sign taken from ext1, this sdk's channel id and the
            // game id from PhoneInfoUtil; ext2 is not read.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("uid", userID);
                jsonObject.put("time", _time);
                jsonObject.put("sign", ext1);
                jsonObject.put("channel", sdk.getChannelID());
                jsonObject.put("game_id", PhoneInfoUtil.getGameId(sdk.activity));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The user name is passed as an empty string, because the login result carries none.
            sdk.implCallback.onLoginSuccess(userID, "", jsonObject, null, null);
        } else {
            // 登录失败
            sdk.implCallback.onLoginFail(returnCode);
        }

    }

    FishyooLoginCallback(FishCommonSdk fishcommonsdk) {
        sdk = fishcommonsdk;
    }
}
