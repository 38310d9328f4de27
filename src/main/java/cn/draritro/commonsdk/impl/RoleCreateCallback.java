package cn.draritro.commonsdk.impl;

import com.sandglass.game.interf.SGRoleOptCallBackInf;
import com.sandglass.game.model.SGResult;

class RoleCreateCallback implements SGRoleOptCallBackInf {
    final SandglassSdk sdk;

    RoleCreateCallback(SandglassSdk sandglassSdk2) {
        sdk = sandglassSdk2;
    }

    public void onUpgrade(SGResult result) {
    }

    public void onCreate(SGResult result) {
    }
}
