/*
 * Submits role information to the SQwanCore singleton from a background thread. The extend data's
 * fields are copied into a map under fixed keys, and partyName is always empty. Looper.prepare and
 * loop give the thread its own message queue and keep it alive after the submission.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.entry.CommonSdkExtendData;

import com.sqwan.msdk.SQwanCore;

import java.util.HashMap;

class RoleSubmitTask implements Runnable {
    final SQwanImpl owner;
    final CommonSdkExtendData extendData;

    RoleSubmitTask(SQwanImpl sqwanimpl, CommonSdkExtendData commonsdkextenddata) {
        owner = sqwanimpl;
        extendData = commonsdkextenddata;
    }

    public void run() {
        Looper.prepare();
        HashMap hashmap = new HashMap();
        hashmap.put("serverId", extendData.getServceId());
        hashmap.put("serverName", extendData.getServceName());
        hashmap.put("roleId", extendData.getRoleId());
        hashmap.put("roleName", extendData.getRoleName());
        hashmap.put("roleLevel", extendData.getRoleLevel());
        hashmap.put("balance", extendData.getUserMoney());
        hashmap.put("partyName", "");
        hashmap.put("vipLevel", extendData.getVipLevel());
        SQwanCore.getInstance().submitRoleInfo(hashmap);
        Looper.loop();
    }
}
