/*
 * Maps the AnGuo init result onto initOnFinish. Success reports code 0, while failure and cancel
 * both report -1 with the same message, so the two cannot be told apart.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.anguotech.sdk.interfaces.InitCallBack;

class AnGuoInitCallback implements InitCallBack {
    final AnGuoCommonImpl outer;

    AnGuoInitCallback(AnGuoCommonImpl outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(String s) {
        Logger.d("Init.onSuccess");
        outer.callBack.initOnFinish("初始化成功",0);

    }

    @Override
    public void onFailed(String s) {
        Logger.d("Init.onFailed");
        outer.callBack.initOnFinish("初始化失败,获取参数失败",-1);


    }

    @Override
    public void onCancel() {
        Logger.d("Init.onCancel");
        outer.callBack.initOnFinish("初始化失败,获取参数失败",-1);

    }
}
