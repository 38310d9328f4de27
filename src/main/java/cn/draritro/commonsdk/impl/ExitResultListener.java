/*
 * Reports the outcome of the SQwan exit dialog: success as a game exit with code 0, failure as
 * continuing the game with code -1.
 */
package cn.draritro.commonsdk.impl;

import android.os.Bundle;

import com.sqwan.msdk.api.SQResultListener;

class ExitResultListener implements SQResultListener {
    final SQwanImpl owner;

    ExitResultListener(SQwanImpl sqwanimpl)
    {
        owner = sqwanimpl;
    }

    @Override
    public void onSuccess(Bundle bundle)
    {

        owner.sdkCallBack.exitViewOnFinish("游戏退出", 0);
    }

    @Override
    public void onFailture(int code, String msg)
    {
        owner.sdkCallBack.exitViewOnFinish("继续游戏", -1);
    }
}
