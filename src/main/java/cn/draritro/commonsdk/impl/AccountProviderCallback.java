/*
 * Handles the Zhangyue account result for ZhangyueImpl. On success it stores the open id on the
 * owner and verifies the login on a new LoginVerifyTask thread; on failure or error it reports
 * login failure with -1.
 */
package cn.draritro.commonsdk.impl;

import android.util.Log;

import cn.draritro.commonsdk.util.Logger;

import com.zhangyue.iReader.account.IAccountProviderListener;

//获取帐号回调
class AccountProviderCallback implements IAccountProviderListener {

    final ZhangyueImpl owner;

    AccountProviderCallback(ZhangyueImpl impl)
    {
        owner = impl;
    }

    @Override
    public void onResult(boolean isSuccess, String openid, String accessToken) {
        if (isSuccess) {
            owner.openId = openid;
            Logger.d("授权成功，去服务器校验登陆 ");

            // openId is written before the thread starts because LoginVerifyTask reads it from the
            // owner.
            new Thread(new LoginVerifyTask(this,accessToken)).start();
        } else {
            owner.callback.onLoginFail(-1);
        }

    }


    @Override
    public void onError(int code) {
        //获取帐号出错，按登录失败处理
        Log.e("LOG", "ERROR:" + code);
        owner.callback.onLoginFail(-1);

    }
}
