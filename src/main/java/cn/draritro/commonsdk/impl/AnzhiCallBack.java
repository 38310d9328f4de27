/*
 * Turns SDK state codes into calls on the adapter's sdkCallBack (init, exit choice, account
 * switch) and on an ImplCallback (login and payment results). A successful login passes cptoken
 * and deviceId to a LoginResultRunnable on a new thread. A failed login reports -1. Payment status
 * 1 reports 0, and any other status reports -2.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.api.ImplCallback;
import cn.draritro.commonsdk.util.Logger;

import com.anzhi.sdk.middle.manage.GameCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the adapter, whose sdkCallBack gets init, exit and relogin events, and the callback that
 * gets login and payment results.
 */
class AnzhiCallBack implements GameCallBack {
    final AnzhiAdapter adapter;
    final ImplCallback callback;

    AnzhiCallBack(AnzhiAdapter adapter, ImplCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void callBack(int state, String message) {
        Logger.d("code: " + state + ", result: " + message);
        switch (state) {
            case 3:
                adapter.sdkCallBack.initOnFinish("初始化成功", 0);
                break;
            case 0:
                try {
                    JSONObject loginResultJson = new JSONObject(message);
                    // 登录成功
                    if (200 == loginResultJson.optInt("code")) {
                        String cpToken = loginResultJson.optString("cptoken");// cp token
                        String deviceId = loginResultJson.optString("deviceId");// 设备ID
                        // The runnable receives this instance, so it can reach adapter and
                        // callback from its own thread.
                        Thread thread = new Thread(new LoginResultRunnable(this, cpToken, deviceId));
                        thread.start();
                    } else {
                        String codeInfo = loginResultJson.optString("codeDesc");
                        // Every code other than 200 maps to -1, and codeDesc is not passed on.
                        callback.onLoginFail(-1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If the JSON is malformed, the stack trace is printed and no login result is
                // sent.
                break;
            case 2:
                try {
                    // If the message is not valid JSON, the JSONException is swallowed and
                    // onPayFinish is never called.
                    JSONObject jsonObject = new JSONObject(message);
                    int payStatus = jsonObject.optInt("payStatus");
                    if (payStatus == 1) {
                        callback.onPayFinish(0);
                    } else if (payStatus == 2) {
                        callback.onPayFinish(-2);
                    } else {
                        // A missing payStatus reads as 0 through optInt and lands here as -2.
                        callback.onPayFinish(-2);
                    }
                } catch (JSONException e) {
                }
                break;
            case 6:
                callback.onPayFinish(-2);
                break;
            case 5:
                adapter.sdkCallBack.exitViewOnFinish("继续游戏", -1);
                break;
            case 4:
                adapter.sdkCallBack.exitViewOnFinish("游戏退出", 0);
                break;
            case 1:
                adapter.sdkCallBack.ReloginOnFinish("用户切换账号", 0);
                break;
            // Unlisted states are ignored.
            default:
                break;
        }

    }

}
