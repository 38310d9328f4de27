/*
 * Handles the login result for SamsungSdkImpl. On code 0 it stores uid on the owning instance,
 * where charge later reads it as the paying user. It then reports success with a JSON object of
 * uid, time and the sign from ext1. Any other code reports -1, and ext2 is never read.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.sdk.api.LoginCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class SamsungLoginCallback
    implements LoginCallBack
{

    final SamsungSdkImpl sdk;


    @Override
    public void callback(int code, String uid, String time, String ext1, String ext2)
    {
        Logger.d((new StringBuilder("arg0 ")).append(code).append("arg1 ").append(uid).toString());
        if (0 == code)
        {
            // Set before the JSON is built, so charge sees the new uid even if building the JSON
            // fails.
            sdk.uid = uid;
            JSONObject jsonObject = new JSONObject();
            try
            {
                jsonObject.put("uid", uid);
                jsonObject.put("time", time);
                jsonObject.put("sign", ext1);
                // This call sits inside the try, so a JSONException skips it and only the stack
                // trace is printed.
                sdk.implCallback.onLoginSuccess(uid, "", jsonObject, null, null);
            }
            catch(JSONException e)
            {
                e.printStackTrace();
            }
        } else
        {
            // The SDK's own code is not passed on; every failure reports -1.
            sdk.implCallback.onLoginFail(-1);
        }
    }

    SamsungLoginCallback(SamsungSdkImpl samsungsdkimpl)
    {
        sdk = samsungsdkimpl;
    }
}
