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
    public void callback(int arg0, String arg1, String time, String ext1, String ext2)
    {
        Logger.d((new StringBuilder("arg0 ")).append(arg0).append("arg1 ").append(arg1).toString());
        if (0 == arg0)
        {
            sdk.uid = arg1;
            JSONObject jsonObject = new JSONObject();
            try
            {
                jsonObject.put("uid", arg1);
                jsonObject.put("time", time);
                jsonObject.put("sign", ext1);
                sdk.implCallback.onLoginSuccess(arg1, "", jsonObject, null, null);
            }
            catch(JSONException e)
            {
                e.printStackTrace();
            }
        } else
        {
            sdk.implCallback.onLoginFail(-1);
        }
    }

    SamsungLoginCallback(SamsungSdkImpl samsungsdkimpl)
    {
        sdk = samsungsdkimpl;
    }
}
