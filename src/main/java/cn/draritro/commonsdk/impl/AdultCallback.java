/*
 * Delivers the result of the getAdult request to the game's CommonSdkCallBack. The raw response
 * string is passed through unchanged, with code 0 when it is non-empty and -1 when it is empty or
 * null.
 */
package cn.draritro.commonsdk.impl;

import android.text.TextUtils;

import cn.draritro.commonsdk.util.Logger;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AdultCallback implements IDispatcherCallback {

    final Qihoo360Impl owner;

    AdultCallback(Qihoo360Impl qihoo360Impl) {
        this.owner = qihoo360Impl;
    }

    @Override
    public void onFinished(String msg) {
        Logger.d("getAdult" + msg);
        if (!TextUtils.isEmpty(msg)) {
            // A JSON parse failure inside this block only prints the stack trace and does not
            // change the code reported below.
            try {
                JSONObject json = new JSONObject(msg);
                int error_code = json.getInt("error_code");
                if (error_code == 0) {
                    JSONObject content = json.getJSONObject("content");
                    JSONArray ret = content.getJSONArray("ret");
                    JSONObject retjson = ret.getJSONObject(0);
                    int status = retjson.getInt("status");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This is reached whether or not parsing succeeded, so any non-empty response, even
            // malformed JSON, is reported with code 0.
            owner.sdkCallBack.getAdultOnFinish(msg, 0);
        } else {
            owner.sdkCallBack.getAdultOnFinish(msg, -1);
        }
    }
}
