/*
 * Handles YLSuperSDK login results. On success it stores the user name on the adapter and passes a
 * JSON object with the pid and the SDK token to implCallback. A failure and a cancel are both
 * reported as -1.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.ylwl.supersdk.callback.YLLoginCallBack;
import com.ylwl.supersdk.model.params.UserInfo;

import org.json.JSONObject;

class YlLoginCallback implements YLLoginCallBack {
    YlLoginCallback(final YlSdkAdapter owner, final Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        Logger.d("onLoginSuccess");
        // charge later uses this stored name as the payer's username.
        owner.userName = userInfo.getUserName();
        JSONObject extInfo = new JSONObject();
        try {
            // Errors while building the JSON are ignored, so the object may lack pid or token.
            extInfo.put("pid", PhoneInfoUtil.getYouLongPId(activity));
            extInfo.put("token", userInfo.getToken());
        } catch (Exception e) {
        }
        // The user name serves as both the user id and the user name.
        owner.implCallback.onLoginSuccess(owner.userName, owner.userName, extInfo, null, null);
    }

    @Override
    public void onLoginFailed() {
        owner.implCallback.onLoginFail(-1);
    }

    /**
     * A cancelled login is reported with the same -1 as a failed one.
     */
    @Override
    public void onLoginCanceled() {
        owner.implCallback.onLoginFail(-1);
    }

    final private YlSdkAdapter owner;
    final private Activity activity;

}
