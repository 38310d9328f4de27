/*
 * Builds the authentication result for a Huawei login that needs signature checking and hands it
 * to the game. It runs on a thread started by HuaweiLoginListener. It reads the player id and
 * display name that an earlier login callback stored on HuaweiSdkImpl, and it adds the signature
 * fields from the current UserResult.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.huawei.gameservice.sdk.GameServiceSDK;
import com.huawei.gameservice.sdk.model.UserResult;

import org.json.JSONException;
import org.json.JSONObject;

class AuthSignRunnable implements Runnable {
    final HuaweiLoginListener huaweiLoginListener;
    final UserResult result;

    AuthSignRunnable(HuaweiLoginListener loginListener, UserResult result) {
        huaweiLoginListener = loginListener;
        this.result = result;
    }

    public void run() {
        // This is a plain worker thread, so it needs its own Looper before any code here can
        // create a Handler.
        Looper.prepare();
        // 将鉴权参数随登录成功回调传出，供服务端校验签名
        JSONObject jsonRes = new JSONObject();
        try {
            // Prefixing with "" turns whatever getAppId returns into a string.
            jsonRes.put("appId", "" + PhoneInfoUtil.getAppId(huaweiLoginListener.activity));
            jsonRes.put("ts", result.ts);
            jsonRes.put("playerId", result.playerId);
            jsonRes.put("gameAuthSign", result.gameAuthSign);
            jsonRes.put("platform_api_version", 2);
            // The playerId and displayName fields are only assigned in HuaweiLoginListener's plain
            // success branch, so they are null if that branch has not run first.
            huaweiLoginListener.huaweiSdkImpl.implCallback.onLoginSuccess(huaweiLoginListener.huaweiSdkImpl.playerId,
                    huaweiLoginListener.huaweiSdkImpl.displayName, jsonRes, null, null);
            // 显示玩家浮标
            GameServiceSDK.showFloatWindow(huaweiLoginListener.activity);
        } catch (JSONException e) {
            // If the JSON fails, neither the success callback nor the float window happens, but
            // the thread still enters its loop below.
            e.printStackTrace();
        }
        // loop() does not return until the Looper is quit, so this thread stays alive after the
        // callback.
        Looper.loop();
    }


}
