/*
 * Handles the result of an SQwan account change. Success is handed to the owner's
 * notifyLoginSuccess with false, while failure is only printed.
 */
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
    public void onSuccess(Bundle bundle)
    {
        owner.notifyLoginSuccess(bundle, false);
    }

    @Override
    public void onFailture(int code, String msg)
    {
        System.out.println(msg);
    }
}
