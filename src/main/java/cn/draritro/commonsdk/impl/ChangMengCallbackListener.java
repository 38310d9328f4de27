/*
 * Adapts ChangMeng SDK callbacks to the common SDK callbacks by switching on each Message's what
 * code and ignoring any code it does not list. Init and account-switch or logout results go to the
 * owner's callBack. Login and pay results go to the ImplCallback passed in. On a login,
 * phone-register or register success it copies userId and userName from the reserve map into the
 * owner's uid and extras fields before reporting them.
 */
package cn.draritro.commonsdk.impl;

import android.os.Message;

import cn.changmeng.tool.CmSDKListener;
import cn.draritro.commonsdk.api.ImplCallback;

import java.util.Map;

/**
 * One instance serves every callback kind, so the owner and callback given at construction receive
 * all results.
 */
class ChangMengCallbackListener implements CmSDKListener {
    final ChangMengCommonSdk owner;
    final ImplCallback callback;

    ChangMengCallbackListener(ChangMengCommonSdk owner, ImplCallback implCallback) {
        this.owner = owner;
        this.callback = implCallback;
    }

    @Override
    public void onInitCallback(Message msg) {
        // 100 means init succeeded and 101 means parameters could not be fetched; these map to
        // codes 0 and -1.
        if (msg.what == 100) {
            owner.callBack.initOnFinish("初始化成功", 0);
        } else if (msg.what == 101) {
            owner.callBack.initOnFinish("初始化失败,获取参数失败", -1);
        }
    }

    @Override
    public void onAlipayCallback(Message msg) {
        // 400 maps to pay code 0 and 401 to -2.
        if (msg.what == 400) {
            callback.onPayFinish(0);
        } else if (msg.what == 401) {
            callback.onPayFinish(-2);
        }
    }

    @Override
    public void onChangPwdCallback(Message msg) {
        if (msg.what == 600) {
            // A successful password change (600) is reported as a relogin with code 1, the same
            // code logout success uses.
            owner.callBack.ReloginOnFinish("切换帐号成功", 1);
        } else if (msg.what == 601) {

        }

    }

    @Override
    public void onLoginCallback(Message msg, Map<String, String> reserveMap) {
        // On 200 the owner's uid and extras are written first, so the owner holds the account
        // before the game is told; 201 and 202 are both reported as -1.
        if (msg.what == 200) {
            String uid = reserveMap.get("userId");
            String sign = reserveMap.get("userName");
            owner.uid = uid;
            owner.extras = sign;
            callback.onLoginSuccess(owner.uid, owner.extras, null, null, null);
        } else if (msg.what == 201) {
            callback.onLoginFail(-1);
        } else if (msg.what == 202) {
            callback.onLoginFail(-1);
        }
    }

    @Override
    public void onLogoutCallBack(Message msg) {
        if (msg.what == 300) {
            owner.callBack.ReloginOnFinish("注销成功", 1);
        } else if (msg.what == 301) {

        }
    }

    @Override
    public void onOtherPayCallback(Message msg) {
        // Same mapping as the Alipay callback, with 402 also reported as -2.
        if (msg.what == 400) {
            callback.onPayFinish(0);
        } else if (msg.what == 401) {
            callback.onPayFinish(-2);
        } else if (msg.what == 402) {
            callback.onPayFinish(-2);
        }
    }

    @Override
    public void onPhoneRegisterCallback(Message msg, Map<String, String> reserveMap) {
        // Treated like a login: 200 stores the account and reports success, 201 reports -1.
        if (msg.what == 200) {
            String uid = reserveMap.get("userId");
            String sign = reserveMap.get("userName");
            owner.uid = uid;
            owner.extras = sign;
            callback.onLoginSuccess(owner.uid, owner.extras, null, null, null);
        } else if (msg.what == 201) {
            callback.onLoginFail(-1);
        }
    }

    @Override
    public void onRegisterCallback(Message msg, Map<String, String> reserveMap) {
        // Registration success arrives as 500, not 200, and is then handled the same way as a
        // login success.
        if (msg.what == 500) {
            String uid = reserveMap.get("userId");
            String sign = reserveMap.get("userName");
            owner.uid = uid;
            owner.extras = sign;
            callback.onLoginSuccess(owner.uid, owner.extras, null, null, null);
        } else if (msg.what == 501) {

        }
    }

}
