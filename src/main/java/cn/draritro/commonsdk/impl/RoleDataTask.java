/*
 * Runnable started on a new thread by YlSdkAdapter.submitExtendData; it hands one role's name,
 * server, id and level to YLSuperSDK.setUserGameRole, using the activity stored on the adapter.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.entry.CommonSdkExtendData;

import com.ylwl.supersdk.api.YLSuperSDK;

class RoleDataTask implements Runnable {

    RoleDataTask(final YlSdkAdapter owner, final CommonSdkExtendData data) {
        this.owner = owner;
        this.roleData = data;
    }

    @Override
    public void run() {
        // Gives this worker thread a Looper before the SDK call; Looper.loop at the end then keeps
        // the thread processing messages, so run does not return while that loop runs.
        Looper.prepare();
        String nick = roleData.getRoleName();
        String roleId = roleData.getRoleId();
        String rolename = roleData.getRoleName();
        String serverName = roleData.getServceName();

        // Stays 0 when the level string cannot be parsed, e.g. "abc" or null.
        int rolelevel = 0;
        try {
            rolelevel = Integer.parseInt(roleData.getRoleLevel());
        } catch (Exception e) {
        }
        YLSuperSDK.setUserGameRole(owner.activity, nick, serverName, rolename, roleId, rolelevel);
        Looper.loop();
    }

    final private YlSdkAdapter owner;
    final private CommonSdkExtendData roleData;
}
