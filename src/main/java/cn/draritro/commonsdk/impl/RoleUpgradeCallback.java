/*
 * Callback that SandglassSdk.roleLevelUpdate passes to SGGameProxy.upgradeRole; it keeps the
 * owning SandglassSdk and leaves both results unhandled.
 */
package cn.draritro.commonsdk.impl;

import com.sandglass.game.interf.SGRoleOptCallBackInf;
import com.sandglass.game.model.SGResult;

class RoleUpgradeCallback implements SGRoleOptCallBackInf {
    final SandglassSdk sdk;

    RoleUpgradeCallback(SandglassSdk sdk) {
        this.sdk = sdk;
    }

    public void onUpgrade(SGResult result) {
    }

    public void onCreate(SGResult result) {
    }
}
