package cn.draritro.commonsdk.impl;

import android.os.Bundle;

import com.sqwan.msdk.api.SQResultListener;

class LogoutResultListener implements SQResultListener
{
    final SQwanImpl owner;

    LogoutResultListener(SQwanImpl sqwanimpl)
    {
        owner = sqwanimpl;
    }

    @Override
    public void onSuccess(Bundle arg0)
    {
        owner.sdkCallBack.ReloginOnFinish("注销成功", 4);
        owner.notifyLoginSuccess(arg0, true);
    }

    @Override
    public void onFailture(int arg0, String arg1)
    {
        System.out.println(arg1);
        owner.callback.onLoginFail(-1);
    }
}
