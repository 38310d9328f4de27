package cn.draritro.commonsdk.impl;

import android.os.Bundle;

import com.sqwan.msdk.api.SQResultListener;

class ChangeAccountResultListener implements SQResultListener
{
    final SQwanImpl owner;

    ChangeAccountResultListener(SQwanImpl sqwanimpl)
    {
        owner = sqwanimpl;
    }

    @Override
    public void onSuccess(Bundle arg0)
    {
        owner.notifyLoginSuccess(arg0, false);
    }

    @Override
    public void onFailture(int arg0, String arg1)
    {
        System.out.println(arg1);
    }
}
