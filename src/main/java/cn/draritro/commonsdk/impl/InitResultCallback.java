/*
 * Receives the SGGameProxy init result started in SandglassSdk.init and stores it in the sdk's
 * initialized flag, which login, charge and initGameServer check first.
 */
package cn.draritro.commonsdk.impl;

import android.os.Bundle;

import com.sandglass.game.interf.SGCommonResult;
import com.sandglass.game.model.SGResult;

class InitResultCallback extends SGCommonResult {
    final SandglassSdk sdk;

    InitResultCallback(SandglassSdk sdk) {
        this.sdk = sdk;
    }

    public void onComplete(SGResult result, Bundle param) {
        // A null result counts as failure, so initialized is set to false and the game gets -1.
        if (result != null && result.isOK()) {
            sdk.sdkCallBack.initOnFinish("初始化成功", 0);
            sdk.initialized = true;
        } else {
            sdk.sdkCallBack.initOnFinish("初始化失败,获取参数失败", -1);
            sdk.initialized = false;
        }
    }
}
