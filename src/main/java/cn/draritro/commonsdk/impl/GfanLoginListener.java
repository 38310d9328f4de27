/*
 * Sorts the channel SDK's login result by login type. Ordinary and quick logins both log the user
 * id and name and hand the result to GfanSdkAdapter.handleLoginResult. Any other type is logged as
 * a failure and reported through handleLoginFailure.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.mappn.sdk.uc.LoginControl;
import com.mappn.sdk.uc.LoginResult;

class GfanLoginListener implements LoginControl.Listener {

    final GfanSdkAdapter adapter;

    GfanLoginListener(GfanSdkAdapter gfanAdapter) {
        adapter = gfanAdapter;
    }

    @Override
    public void onComplete(LoginResult result) {

        switch (result.getLoginType()) {

            case Common:
                Logger.d("普通登录，userId=" + result.getUserId() + " userName=" + result.getUserName());
                adapter.handleLoginResult(result);
                break;
            case Quick:
                Logger.d("快速登录，userId=" + result.getUserId() + " userName=" + result.getUserName());
                adapter.handleLoginResult(result);
                break;
            default:
                Logger.d("登录失败");
                adapter.handleLoginFailure(-1);
                break;
        }
    }
}
