/*
 * Reports YLSuperSDK's exit event to the game as a finished exit with status 0.
 */
package cn.draritro.commonsdk.impl;

import com.ylwl.supersdk.callback.YLExitCallBack;

class YlExitCallback implements YLExitCallBack {
    YlExitCallback(final YlSdkAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onExit() {
        owner.callBack.exitViewOnFinish("游戏退出", 0);
    }
    final private YlSdkAdapter owner;

}
