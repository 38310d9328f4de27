package cn.draritro.commonsdk.impl;

import com.sandglass.game.interf.SGExitCallbackInf;

class SandglassExitCallback implements SGExitCallbackInf {
    final SandglassSdk sdk;

    SandglassExitCallback(SandglassSdk sandglassSdk2) {
        sdk = sandglassSdk2;
    }

    public void onNo3rdExiterProvide() {
    }

    public void onExit() {
        sdk.sdkCallBack.exitViewOnFinish("游戏退出", 0);
    }
}
