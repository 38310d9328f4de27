/*
 * Runnable that reports the player's server and role to the Umipay SDK on a worker thread, copying
 * the fields of CommonSdkExtendData into a GameRolerInfo.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.entry.CommonSdkExtendData;

import net.ouwan.umipay.android.api.GameRolerInfo;
import net.ouwan.umipay.android.api.UmipaySDKManager;

/*
上报玩家角色ID、服务器ID等信息
 */
class RoleInfoSubmitter implements Runnable{
    final UmipaySdkAdapter owner;
    final CommonSdkExtendData data;
    final Activity activity;

    RoleInfoSubmitter(UmipaySdkAdapter adapter, CommonSdkExtendData data, Activity activity)
    {
        owner = adapter;
        this.data = data;
        this.activity = activity;
    }

    @Override
    public void run() {
        // A Looper is prepared for this thread; the loop call at the end blocks it after the
        // submission.
        Looper.prepare();
        // Nothing is sent unless a user is logged in: AccountListener sets userInfo on login and
        // clears it on logout. Null extend data is skipped too.
        if (owner.userInfo!= null && data!=null) {
            GameRolerInfo rolerInfo = new GameRolerInfo();
            rolerInfo.setServerId(data.getServceId());
            rolerInfo.setServerName(data.getServceName());
            rolerInfo.setRoleId(data.getRoleId());
            rolerInfo.setRoleName(data.getRoleName());
            rolerInfo.setRoleLevel(data.getRoleLevel());
            UmipaySDKManager.setGameRolerInfo(activity, 1, rolerInfo);
        }

        Looper.loop();
    }
}
