/*
 * Completion callback for SGGameProxy.initServer, started by SandglassSdk.initGameServer; it keeps
 * the owning SandglassSdk.
 */
package cn.draritro.commonsdk.impl;

import android.os.Bundle;

import com.sandglass.game.interf.SGCommonResult;
import com.sandglass.game.model.SGResult;

class ServerInitCallback extends SGCommonResult {
    final SandglassSdk sdk;

    ServerInitCallback(SandglassSdk sdk) {
        this.sdk = sdk;
    }

    public void onComplete(SGResult result, Bundle param) {
    }
}
