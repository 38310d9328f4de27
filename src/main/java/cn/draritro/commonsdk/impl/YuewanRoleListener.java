package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.game.sdk.domain.RolecallBack;
import com.game.sdk.domain.onRoleListener;

class YuewanRoleListener implements onRoleListener {

    final YuewanCommonSdk adapter;
    final int type;

    YuewanRoleListener(YuewanCommonSdk adapter, int type) {
        this.adapter = adapter;
        this.type = type;
    }

    @Override
    public void onSuccess(RolecallBack roleResult) {
        Logger.d(type + "提交用户信息成功");
    }

    @Override
    public void onError(RolecallBack roleResult) {

        Logger.d(type + "提交用户信息失败");
    }
}
