/*
 * Listener for the one-time GameServiceSDK.checkUpdate call, which logs only the return code.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.huawei.gameservice.sdk.control.GameEventHandler;
import com.huawei.gameservice.sdk.model.Result;

class HuaweiUpdateListener implements GameEventHandler {
    final HuaweiSdkImpl huaweiSdkImpl;

    HuaweiUpdateListener(HuaweiSdkImpl enclosing) {
        huaweiSdkImpl = enclosing;
    }

    public void onResult(Result result) {
        Logger.d("检测游戏更新 code" + result.rtnCode);
    }

    public String getGameSign(String appId, String playerId, String playerLevel) {
        // Returns no signature for update checks.
        return null;
    }
}
