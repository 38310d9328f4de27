/*
 * Passed to SGGameProxy.exit by SandglassSdk.showExitView; when exit happens the game is told
 * through exitViewOnFinish with code 0.
 */
package cn.draritro.commonsdk.impl;

import com.sandglass.game.interf.SGExitCallbackInf;

class SandglassExitCallback implements SGExitCallbackInf {
    final SandglassSdk sdk;

    SandglassExitCallback(SandglassSdk sdk) {
        this.sdk = sdk;
    }

    public void onNo3rdExiterProvide() {
    }

    public void onExit() {
        sdk.sdkCallBack.exitViewOnFinish("游戏退出", 0);
    }
}
