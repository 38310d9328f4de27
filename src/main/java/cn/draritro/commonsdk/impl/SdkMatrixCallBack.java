/*
 * Receives the event codes that Matrix pushes after init registers this object. Code 258 notifies
 * the game, marks the owner as changing user and restarts the switch-account flow; 2091 reports
 * init success with code 0; other codes are ignored.
 */
package cn.draritro.commonsdk.impl;

import android.content.Context;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.util.Logger;

import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;

class SdkMatrixCallBack implements CPCallBackMgr.MatrixCallBack {

    final Qihoo360Impl owner;
    final CommonSdkCallBack callback;

    SdkMatrixCallBack(Qihoo360Impl qihoo360Impl, CommonSdkCallBack commonSdkCallBack) {
        this.owner = qihoo360Impl;
        this.callback = commonSdkCallBack;
    }

    @Override
    public void execute(Context context, int what, String msg) {
        // 258: 切换账号, 2091: 初始化完成
        if (what == 258) {
            callback.ReloginOnFinish("用户切换账号", 4);
            Logger.d("ReloginOnFinish  用户切换账号" +" 4");
            // Set before reLogin so that the login result it produces is reported as a user
            // change.
            owner.changingUser = true;
            owner.reLogin(owner.activity,null);

        }else if(what == 2091){
            callback.initOnFinish("初始化成功", 0);
        }
    }
}
