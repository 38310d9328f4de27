/*
 * Receives LB SDK events and passes them on to the common layer. Login and pay results go to
 * ImplCallback, while logout and exit go to the CommonSdkCallBack held by LbSdkImpl. Each method
 * that checks a result code treats 1 as success. On a successful login it writes userId and
 * userName into LbSdkImpl before reporting.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.api.ImplCallback;
import cn.draritro.commonsdk.util.Logger;

import com.lb.sdk.bean.LoginResult;
import com.lb.sdk.bean.Response;
import com.lb.sdk.listener.ILBSDKListener;

import org.json.JSONException;
import org.json.JSONObject;

class LbSdkListener implements ILBSDKListener {
    final LbSdkImpl impl;
    final ImplCallback callback;

    LbSdkListener(LbSdkImpl lbSdkImpl, ImplCallback callback) {
        this.impl = lbSdkImpl;
        this.callback = callback;
    }

    @Override
    public void onResult(Response result) {
        // General results are only logged.
        Logger.d("普通回调 " + result.getCode());
    }

    @Override
    public void onPayResult(Response result) {
        // 此接口可用于支付完成后进行回调
        if (result.getCode() == 1) {
            // Code 1 maps to pay result 0, and every other code maps to -2.
            callback.onPayFinish(0);
        } else {
            callback.onPayFinish(-2);
        }
    }

    @Override
    public void onLogout(Response result) {
        Logger.d("注销回调 " + result.getCode());
        // Every logout is reported as an account switch with code 0, whatever the response code
        // is.
        impl.callBack.ReloginOnFinish("用户切换账号", 0);
    }

    @Override
    public void onLoginResult(LoginResult result) {
        Logger.d("登录回调 " + result.getCode());
        // 此接口可用于登陆完成后进行回调
        if (result.getCode() == 1) {
            // 获取用户数据

            impl.userId = result.getUsername();// 用户id
            // Both fields take the username, so the user id and user name passed on are the same
            // string.
            impl.userName = result.getUsername();// 用户名
            JSONObject ext = new JSONObject();
            try {
                ext.put("username", impl.userName);
                ext.put("logintime", result.getLogintime());
                ext.put("sign", result.getSign());
                // If building ext throws, the exception is only printed, and neither
                // onLoginSuccess nor onLoginFail is called.
                callback.onLoginSuccess(impl.userId, impl.userName, ext, null, null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            callback.onLoginFail(-1);
        }
    }

    @Override
    public void onExit(Response result) {
        if (result.getCode() == 1) {
            // Code 1 reports the exit as confirmed with code 0. Any other code is reported as
            // continuing the game with code -1.
            impl.callBack.exitViewOnFinish("游戏退出", 0);
        } else {
            impl.callBack.exitViewOnFinish("继续游戏", -1);
        }
    }
}
