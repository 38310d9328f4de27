package cn.draritro.commonsdk.impl;

import cn.m4399.operate.OperateCenter;

class QuitGameListener implements OperateCenter.OnQuitGameListener {

    final OperateCommonSdk adapter;

    QuitGameListener(OperateCommonSdk adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onQuitGame(boolean quitGame) {
        if (quitGame) {
            adapter.callBack.exitViewOnFinish("退出游戏成功", 0);
        } else {
            adapter.callBack.exitViewOnFinish("取消退出游戏", -1);
        }
    }
}
