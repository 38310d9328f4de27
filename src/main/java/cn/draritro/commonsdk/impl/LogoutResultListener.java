/*
 * On a successful SQwan logout, first reports a relogin with code 4, then passes the bundle to
 * notifyLoginSuccess with true. A failure is printed and reported as onLoginFail(-1).
 */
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
    public void onSuccess(Bundle bundle)
    {
        owner.sdkCallBack.ReloginOnFinish("注销成功", 4);
        owner.notifyLoginSuccess(bundle, true);
    }

    @Override
    public void onFailture(int code, String msg)
    {
        System.out.println(msg);
        owner.callback.onLoginFail(-1);
    }
}
