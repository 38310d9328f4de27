/*
 * Reports a successful exit from KPSuperSDK.exitGame as exitViewOnFinish with code 0; no other
 * outcome is handled.
 */
package cn.draritro.commonsdk.impl;

import com.kaopu.supersdk.callback.KPExitCallBack;

class KaopuExitCallback implements KPExitCallBack {
    final KaopuCommonImpl outer;

    KaopuExitCallback(KaopuCommonImpl outer) {
        this.outer = outer;
    }

    @Override
    public void exitSuccess() {
        outer.callBack.exitViewOnFinish("退出成功",0);
    }
}
