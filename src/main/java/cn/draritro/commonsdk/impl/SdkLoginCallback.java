/*
 * Turns the SdkCenterManger login result into the common login callback of KkkCommonSdk. Request
 * code 0 records real-name and phone-binding status as 1 or 0 in the CommonBackLoginInfo
 * singleton, stores uid on the owner and reports success with a JSON of uid, time, sign, channel
 * and game id. Any other code is passed unchanged to onLoginFail.
 */
package cn.draritro.commonsdk.impl;

import android.text.TextUtils;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.sdk.SdkCenterManger;
import cn.draritro.sdk.api.LoginCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class SdkLoginCallback implements LoginCallBack {
    final KkkCommonSdk owner;

    SdkLoginCallback(KkkCommonSdk sdk) {
        owner = sdk;
    }

    @Override
    public void callback(int requestCode, String uid, String time,
                         String sign, String yw_userName) {
        if (requestCode == 0) {
            if (KkkCommonSdk.isRealName()) {
                CommonBackLoginInfo.getInstance().is_realname = 1;
            } else {
                CommonBackLoginInfo.getInstance().is_realname = 0;
            }
            // A non-empty user phone counts as bound.
            if (!TextUtils.isEmpty(SdkCenterManger.getInstance().getUserPhone())) {
                CommonBackLoginInfo.getInstance().is_bind_phone = 1;
            } else {
                CommonBackLoginInfo.getInstance().is_bind_phone = 0;
            }
            owner.uid = uid;
            JSONObject params = new JSONObject();
            try {
                params.put("uid", uid);
                params.put("time", time);
                params.put("sign", sign);
                params.put("channel", owner.getChannelID());
                params.put("game_id", PhoneInfoUtil.getGameId(owner.activity));
            } catch (JSONException ex) {
                ex.printStackTrace();
            }

            owner.implCallback.onLoginSuccess(uid, "", params, null, null);

        } else {
            owner.implCallback.onLoginFail(requestCode);
        }

    }
}
