/*
 * Receives IAppPay results for SamsungSdkImpl. Result code 0 reports success only when the sign
 * value checks out against the instance's publicKey. Every other outcome reports -2. Code, sign
 * and info are logged after the callback.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.iapppay.interfaces.callback.IPayResultCallback;
import com.iapppay.sdk.main.IAppPayOrderUtils;

import java.util.Map;

class SamsungPayResultCallback
    implements IPayResultCallback
{

    final SamsungSdkImpl sdk;


    public void onPayResult(int resultCode, String signvalue, String resultInfo, Map<String, String> map)
    {
        Logger.d("onPayResult resultCode = " + resultCode);
        switch (resultCode)
        {
        case 0:
            // publicKey is set in init, so init must have run before any payment result arrives. A
            // failed check turns a reported success into -2.
            if (IAppPayOrderUtils.checkPayResult(signvalue, sdk.publicKey))
                sdk.implCallback.onPayFinish(0);
            else
                sdk.implCallback.onPayFinish(-2);
            break;
        default:
            sdk.implCallback.onPayFinish(-2);
            break;
        }
        // The log runs after onPayFinish, so it records the raw result even when the check changed
        // the reported code.
        Logger.d((new StringBuilder("requestCode:")).append(resultCode).append(",signvalue:").append(signvalue).append(",resultInfo:").append(resultInfo).toString());
    }

    SamsungPayResultCallback(SamsungSdkImpl samsungsdkimpl)
    {
        sdk = samsungsdkimpl;
    }
}
