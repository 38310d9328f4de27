package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;
import cn.m4399.operate.OperateCenter;

class RechargeFinishListener implements OperateCenter.OnRechargeFinishedListener {

    final OperateCommonSdk adapter;

    RechargeFinishListener(OperateCommonSdk sdk) {
        this.adapter = sdk;
    }

    @Override
    public void onRechargeFinished(boolean is4399pay, int resultCode, String resultMsg) {
        Logger.d("Pay: [" + is4399pay + ", " + resultCode + ", " + resultMsg + "]");
        if (is4399pay) {
            adapter.implCallback.onPayFinish(0);
        } else {
            adapter.implCallback.onPayFinish(-2);
        }
    }
}
