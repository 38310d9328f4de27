/*
 * Listener for GameServiceSDK.addPlayerInfo. It ignores the result and only provides the game
 * signature the SDK requests, built from the joined appId, playerId and level.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.huawei.gameservice.sdk.control.GameEventHandler;
import com.huawei.gameservice.sdk.model.Result;

class HuaweiPlayerInfoListener implements GameEventHandler {
    final HuaweiSdkImpl huaweiSdkImpl;

    HuaweiPlayerInfoListener(HuaweiSdkImpl enclosing) {
        huaweiSdkImpl = enclosing;
    }

    /**
     * The outcome of addPlayerInfo is not reported anywhere.
     */
    public void onResult(Result result) {
    }

    public String getGameSign(String appId, String playerId, String playerLevel) {
        Logger.d("getGameSign for addPlayerInfo");
        return huaweiSdkImpl.signWithPrivateKey(appId + playerId + playerLevel);

    }
}
