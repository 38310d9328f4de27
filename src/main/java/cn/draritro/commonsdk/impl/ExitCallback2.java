/*
 * Handles the result of the exit view opened by showExitView. A non-empty result is parsed into
 * CommonBackExitInfo, and only a which value of 2 leads to any action; other values and empty
 * results are ignored.
 */
package cn.draritro.commonsdk.impl;

import android.text.TextUtils;

import cn.draritro.commonsdk.entry.CommonBackExitInfo;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

class ExitCallback2 implements IDispatcherCallback {

    final Qihoo360Impl owner;

    ExitCallback2(Qihoo360Impl qihoo360Impl) {
        this.owner = qihoo360Impl;
    }

    @Override
    public void onFinished(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            CommonBackExitInfo info = CommonBackExitInfo.parseJson(msg);
            switch (info.which) {
                case 2:
                    // Reports exitServer with the role data that sendRoleData last stored, skipped
                    // if none was ever sent; the game is notified either way.
                    if (Qihoo360Impl.lastExtendData != null) {
                        Qihoo360Impl.sendExitServerData(owner.activity, Qihoo360Impl.lastExtendData);
                    }
                    owner.sdkCallBack.exitViewOnFinish(info.toString(), 0);
                    break;
                default:

            }
        }
    }
}
