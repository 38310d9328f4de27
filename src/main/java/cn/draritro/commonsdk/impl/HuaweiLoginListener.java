/*
 * Receives the Huawei login result and sends it to one of three outcomes: authentication signing,
 * account switch, or recording the player identity. A non-zero return code reports a login
 * failure. When authentication is required, the work moves to a new thread running
 * AuthSignRunnable, which reads this listener's activity and the identity fields that the plain
 * success branch stored on HuaweiSdkImpl.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;

import cn.draritro.commonsdk.util.Logger;

import com.huawei.gameservice.sdk.control.GameEventHandler;
import com.huawei.gameservice.sdk.model.Result;
import com.huawei.gameservice.sdk.model.UserResult;

class HuaweiLoginListener implements GameEventHandler {

    final Activity activity;
    final HuaweiSdkImpl huaweiSdkImpl;

    HuaweiLoginListener(HuaweiSdkImpl enclosing, Activity activity) {
        huaweiSdkImpl = enclosing;
        this.activity = activity;
    }

    @Override
    public void onResult(Result result) {
        Logger.d("login code:" + result.rtnCode + "  des:" + result.description + ".");

        // Any non-zero rtnCode is reported as -1, whatever the description says.
        if (result.rtnCode != 0) {
            huaweiSdkImpl.implCallback.onLoginFail(-1);
        } else {
            // Only a successful result is cast, so the cast relies on a code-0 result being a
            // UserResult.
            UserResult userResult = (UserResult) result;
            // isAuth is checked first, so a result with both isAuth and isChange equal to 1 takes
            // the auth path only. The null checks are needed because both fields are Integer
            // objects.
            if ((userResult.isAuth != null) && (userResult.isAuth.intValue() == 1)) {
                Logger.d("SDK通知游戏需要对鉴权签名进行校验");
                new Thread(new AuthSignRunnable(this, userResult)).start();

            } else if ((userResult.isChange != null) && (userResult.isChange.intValue() == 1) ) {
                Logger.d("切换账号回调");
                // An account switch goes to the common callback's relogin hook, not to the
                // ImplCallback.
                huaweiSdkImpl.callBack.ReloginOnFinish("切换成功", 0);
            } else {
                // This branch only records the identity and reports nothing. AuthSignRunnable
                // later passes these values to onLoginSuccess.
                huaweiSdkImpl.playerId = userResult.playerId;
                huaweiSdkImpl.displayName = userResult.displayName;
            }
        }
    }

    @Override
    public String getGameSign(String appId, String playerId, String playerLevel) {
        Logger.d("getGameSign");
        return huaweiSdkImpl.signWithPrivateKey(appId + playerId + playerLevel);
    }

}
