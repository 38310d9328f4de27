/*
 * Receives login and logout results from the Umipay account SDK and passes them on through the
 * UmipaySdkAdapter's callbacks. On a successful login it stores the GameUserInfo on the adapter
 * and packs the user's open id, timestamp and signature into a JSONObject for implCallback. It
 * then shows the floating menu on the adapter's activity. A successful logout clears the stored
 * user, and failures go to the adapter's failure paths.
 */
package cn.draritro.commonsdk.impl;

import android.util.Log;

import net.ouwan.umipay.android.api.AccountCallbackListener;
import net.ouwan.umipay.android.api.GameUserInfo;
import net.ouwan.umipay.android.api.UmipayFloatMenu;

import org.json.JSONObject;

/*帐号登录注销回调*/
class AccountListener implements AccountCallbackListener {

    final UmipaySdkAdapter owner;

    AccountListener(UmipaySdkAdapter adapter)
    {
        owner= adapter;
    }

    @Override
    public void onLogout(int code, Object ext) {
        Log.e("123", "onLogout");
        // Code 0 means logout succeeded; userInfo is cleared first, so a later RoleInfoSubmitter
        // run sees no user and sends nothing.
        if (code == 0) {
            owner.userInfo  =null;
            owner.callBack.ReloginOnFinish("切换成功", 0);
        } else {
            owner.callBack.ReloginOnFinish("切换失败", -1);
        }
    }

    @Override
    public void onLogin(int i, GameUserInfo gameUserInfo) {
        // Both conditions are needed: a zero code with a null user goes to the failure branch.
        if (i == 0 && gameUserInfo != null) {
            owner.userInfo = gameUserInfo;
/*登录成功，把用户信息交给上层：
             *openid :用户id
             *sign：签名
             *timestamp_s：时间戳
             */
            if (owner.callBack != null) {

                JSONObject jsonObject = new JSONObject();
                // A failing put is ignored, and login success is still reported with whatever
                // fields were added.
                try {
                    jsonObject.put("openid", owner.userInfo.getOpenId());
                    jsonObject.put("timestamp", owner.userInfo.getTimestamp_s());
                    jsonObject.put("sign", owner.userInfo.getSign());
                } catch (Exception e) {

                }

                // The open id is passed as the user id with an empty second argument; the float
                // menu is shown only after the upper layer has been told.
                owner.implCallback.onLoginSuccess(owner.userInfo.getOpenId(),"", jsonObject,null,null);
                UmipayFloatMenu.getInstance().show(owner.activity);

            }
        } else {
            if (owner.callBack != null) {
                owner.notifyLoginFail();
            }

        }

    }

}
