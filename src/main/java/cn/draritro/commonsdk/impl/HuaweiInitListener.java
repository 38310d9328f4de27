/*
 * Handles the result of GameServiceSDK.init and supplies game signatures when the SDK asks for
 * them. It marks HuaweiSdkImpl as initialized and posts 0 or -1 to its initHandler, which then
 * resumes or fails the pending login.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.huawei.gameservice.sdk.control.GameEventHandler;
import com.huawei.gameservice.sdk.model.Result;

class HuaweiInitListener implements GameEventHandler {
    final HuaweiSdkImpl huaweiSdkImpl;

    HuaweiInitListener(HuaweiSdkImpl enclosing) {
        huaweiSdkImpl = enclosing;
    }

    @Override
    public void onResult(Result result) {
        Logger.d("huawei init result.rtnCode " + result.rtnCode);
        if (result.rtnCode == 0) {
            // The flag must be set before the message is sent so that the re-entered login takes
            // the login branch.
            huaweiSdkImpl.initialized = true;
            huaweiSdkImpl.initHandler.sendEmptyMessage(0);
        } else {
            huaweiSdkImpl.initHandler.sendEmptyMessage(-1);
        }
    }

    @Override
    public String getGameSign(String appId, String playerId, String playerLevel) {
        Logger.d("getGameSign");
        // The three values are joined with no separator, so "A", "P" and "3" are signed as "AP3".
        return huaweiSdkImpl.signWithPrivateKey(appId + playerId + playerLevel);
    }
}
