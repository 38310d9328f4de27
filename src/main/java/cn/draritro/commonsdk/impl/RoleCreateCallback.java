/*
 * Callback that SandglassSdk.roleCreate passes to SGGameProxy.createRole; it keeps the owning
 * SandglassSdk and leaves both results unhandled.
 */
package cn.draritro.commonsdk.impl;

import com.sandglass.game.interf.SGRoleOptCallBackInf;
import com.sandglass.game.model.SGResult;

class RoleCreateCallback implements SGRoleOptCallBackInf {
    final SandglassSdk sdk;

    RoleCreateCallback(SandglassSdk sdk) {
        this.sdk = sdk;
    }

    public void onUpgrade(SGResult result) {
    }

    public void onCreate(SGResult result) {
    }
}
