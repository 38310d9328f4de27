/*
 * Maps a Huawei payment result to the common pay callback: 0 on success and -2 otherwise. When the
 * SDK asks for a game signature, it supplies one with the same key and joined string that the
 * other Huawei listeners use.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.huawei.gameservice.sdk.control.GameEventHandler;
import com.huawei.gameservice.sdk.model.PayResult;
import com.huawei.gameservice.sdk.model.Result;

import java.util.Map;

class HuaweiPayListener implements GameEventHandler {
    final HuaweiSdkImpl huaweiSdkImpl;

    HuaweiPayListener(HuaweiSdkImpl enclosing) {
        huaweiSdkImpl = enclosing;
    }

    @Override
    public void onResult(Result result) {
        // The cast assumes startPay always delivers a PayResult.
        PayResult mResult = (PayResult) result;
        Map<String, String> mPayResultMap = mResult.getResultMap();
        // The constant comes first, so a missing returnCode (null) is treated as a failure rather
        // than causing an error.
        if ("0".equals(mPayResultMap.get("returnCode"))) {
            //支付成功
            huaweiSdkImpl.implCallback.onPayFinish(0);
        } else {
            // Every non-"0" code, including a null one, is reported as -2.
            huaweiSdkImpl.implCallback.onPayFinish(-2);
        }
    }

    @Override
    public String getGameSign(String appId, String playerId, String playerLevel) {
        Logger.d("getGameSign for startPay");
        //由游戏应用提供游戏签名（华为校验）
        return huaweiSdkImpl.signWithPrivateKey(appId + playerId + playerLevel);
    }
}
