/*
 * Handles the result of AGPlatFormManager.Exit. On exit it sends any stored role data again with
 * type 17, then reports a finished exit with code 0.
 */
package cn.draritro.commonsdk.impl;

import com.anguotech.xsdk.listener.AGExitListener;

class AnGuoExitListener implements AGExitListener {
    final AnGuoCommonImpl outer;

    AnGuoExitListener(AnGuoCommonImpl outer) {
        this.outer = outer;
    }

    @Override
    public void onThirdExiterProvide() {
    }

    @Override
    public void onExit() {
        //执行游戏退出操作
        if (AnGuoCommonImpl.extendData != null) {
            AnGuoCommonImpl.setRoleData(outer.activity, AnGuoCommonImpl.extendData, 17);
        }

        outer.callBack.exitViewOnFinish("游戏退出", 0);
    }
}
