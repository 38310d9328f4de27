/*
 * Maps the exit result code of XmwMatrix.exitXMW onto the common callback: 0 means quit, 1 means
 * switch account and is reported as a relogin, and every other code means the player cancelled.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.xmwsdk.inface.XmwIDispatcherCallback;

class XmwExitCallback implements XmwIDispatcherCallback {

    public XmwExitCallback(final XmwSdkAdapter owner) {
        this.owner = owner;
    }

    public void onFinished(int code, String result) {
        // Logging happens in each branch, so the raw code and result are always recorded.
        if (code == 0 ) {
            Logger.d("code:" + code+"data:"+result);
            owner.callBack.exitViewOnFinish("退出", 0);
        } else if(code == 1){
            Logger.d("code:" + code+"data:"+result);
            owner.callBack.ReloginOnFinish("切换账号", 0);
        } else {
            // Status 2 tells the game that the exit was cancelled and it should keep running.
            owner.callBack.exitViewOnFinish("取消退出", 2);
            Logger.d("code:" + code+"data:"+result);
        }
    }

    final private XmwSdkAdapter owner;
}
