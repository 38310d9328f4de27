/*
 * Finishes an Anzhi login off the callback thread. It builds a JSON payload with the app key,
 * cptoken, deviceId and API version 2, and reports it to ImplCallback with empty user ids. It then
 * adds the SDK pop and signals PopVisibleHandler to make it visible.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResultRunnable implements Runnable {
    final AnzhiCallBack callBack;
    final String cpToken;
    final String deviceId;

    LoginResultRunnable(AnzhiCallBack callBack, String cpToken, String deviceId) {
        this.callBack = callBack;
        this.cpToken = cpToken;
        this.deviceId = deviceId;
    }

    @Override
    public void run() {
        // Looper.prepare lets the SDK calls on this thread create handlers. Looper.loop at the end
        // blocks, so the thread keeps running after the work is done.
        Looper.prepare();
        JSONObject contentObject = new JSONObject();
        try {
            contentObject.put("appkey", callBack.adapter.appKey);
            contentObject.put("cptoken", cpToken);
            contentObject.put("deviceId", deviceId);
            contentObject.put("platform_api_version", 2);
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        callBack.callback.onLoginSuccess("", "", contentObject, null, null);

        callBack.adapter.sdk.addPop(callBack.adapter.activity);
        // PopVisibleHandler ignores the message code, so 1 only serves as a signal.
        callBack.adapter.handler.sendEmptyMessage(1);
        Looper.loop();
    }
}
