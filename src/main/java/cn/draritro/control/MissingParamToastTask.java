/*
 * Runnable that shows a toast telling the integrator that the UserMoney and VipLevel parameters
 * are missing and to consult the statistics interface document.
 */
package cn.draritro.control;

import android.app.Activity;

import cn.draritro.commonsdk.util.ToastUtil;

class MissingParamToastTask implements Runnable {
    final CommonSdkMangerImpl impl;
    final Activity activity;

    MissingParamToastTask(final CommonSdkMangerImpl impl, final Activity activity) {
        this.impl=impl;
        this.activity = activity;
    }

    public void run() {
        ToastUtil.toastInfo(activity,
                "缺少UserMoney,VipLevel参数，请参考运营统计接口文档");
    }
}
