/*
 * Handles LeGameSDK.doLogin results for LetvSdkImpl. A non-null user is copied into the impl and
 * reported through ImplCallback, and then the certification status is checked. A null user, a
 * failure and a cancel are all reported as login failure -1.
 */
package cn.draritro.commonsdk.impl;

import com.le.accountoauth.utils.LeUserInfo;
import com.le.legamesdk.LeGameSDK;

import org.json.JSONException;
import org.json.JSONObject;

class LetvLoginCallback implements LeGameSDK.LoginCallback {
    final LetvSdkImpl impl;

    LetvLoginCallback(LetvSdkImpl letvSdkImpl) {
        impl = letvSdkImpl;
    }

    @Override
    public void onLoginSuccess(LeUserInfo leUserInfo) {
        if (leUserInfo != null) {

            // userId and letvUserId get the same value. A non-null userId makes a later reLogin
            // pass true to doLogin, while letvUserId and accessToken are read by charge.
            impl.userId = leUserInfo.getUserId();
            impl.letvUserId = leUserInfo.getUserId();
            impl.accessToken = leUserInfo.getAccessToken();

            JSONObject extension = new JSONObject();
            try {
                extension.put("platform_api_version", 2);
                extension.put("access_token", leUserInfo.getAccessToken());
            } catch (JSONException e1) {
                // A JSON error here is only printed, and success is still reported with whatever
                // keys were already put.
                e1.printStackTrace();
            }
            impl.callback.onLoginSuccess(impl.userId, impl.userName, extension, null, null);
            // Certification is checked only after success has been reported.
            impl.checkCertificationStatus();
        } else {
            impl.callback.onLoginFail(-1);
        }
    }

    @Override
    public void onLoginFailure(int error, String message) {
        impl.callback.onLoginFail(-1);
    }

    @Override
    public void onLoginCancel() {
        impl.callback.onLoginFail(-1);
    }
}
