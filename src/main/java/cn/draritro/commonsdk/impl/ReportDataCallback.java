/*
 * Callback that SandglassSdk.reportRoleOpt passes to SGGameProxy.reportOptData for role create and
 * level-up reports.
 */
package cn.draritro.commonsdk.impl;

import com.sandglass.game.interf.SGReportDataBackInf;
import com.sandglass.game.model.SGResult;

class ReportDataCallback implements SGReportDataBackInf {
    final SandglassSdk sdk;

    ReportDataCallback(SandglassSdk sdk) {
        this.sdk = sdk;
    }

    public void onCallBack(SGResult result) {
        if (result.isOK()) {
        }
    }
}
