package cn.draritro.commonsdk.impl;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.sdk.SdkCenterManger;
import cn.draritro.sdk.entry.RoleData;

// 角色登录数据提交到3k SDK (KkkCommonSdk.submitExtendData)
class ExtendDataSubmitter implements Runnable {

    final KkkCommonSdk adapter;
    final CommonSdkExtendData extendData;
    final Activity activity;

    ExtendDataSubmitter(KkkCommonSdk adapter, CommonSdkExtendData extendData, Activity activity) {
        this.adapter = adapter;
        this.extendData = extendData;
        this.activity = activity;
    }

    @Override
    public void run() {
        RoleData roleData = new RoleData();
        roleData.setRoleId(extendData.getRoleId());
        roleData.setRoleName(extendData.getRoleName());
        roleData.setRoleLevel(extendData.getRoleLevel());
        roleData.setServerId(extendData.getServceId());
        roleData.setServerName(extendData.getServceName());
        roleData.setUserMoney(extendData.getUserMoney());
        roleData.setVipLevel(extendData.getVipLevel());
        SdkCenterManger.getInstance().submitExtendDataRoleLogin(activity, roleData);
        Logger.d("******kkk role logins******");
    }
}
