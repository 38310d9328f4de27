/*
 * Bridges channel-SDK events to the platform layer. Login results go to LoginUtil. Order creation,
 * pay-method lookup, signing and token refresh go to the PlatformApi singleton. Order notices go
 * to LoginReporter on a new thread. The activity, channel interface and game callback given to the
 * constructor are shared by every handler here and by NoticeOrderTask.
 */
package cn.draritro.control;

import android.app.Activity;
import android.os.Handler;

import cn.draritro.commonsdk.api.CommonInterface;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ImplCallback;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.ResultInfo;
import cn.draritro.control.login.LoginUtil;
import cn.draritro.control.net.PlatformApi;

import java.util.HashMap;

import org.json.JSONObject;

public class CommonImplCallback implements ImplCallback{
    Activity activity;
    CommonInterface commonInterface;
    CommonSdkCallBack callback ;

    public CommonImplCallback(Activity activity, CommonSdkCallBack callBack, CommonInterface commonInterface){
        this.activity = activity;
        this.commonInterface = commonInterface;
        this.callback = callBack;

    }

    @Override
    public void onInit(String result, HashMap<String, String> map) {

    }

    @Override
    public void onLoginSuccess(String accessToken, String channelUserID, JSONObject data, String isChangeAccount, Handler handler) {
        HashMap<String, String> loginMap = new HashMap<>();
        // The fresh loginMap goes through setLoginData with the token, user ID, channel ID and
        // data before startLogin receives it, so this call must stay first.
        LoginUtil.setLoginData(activity, accessToken, channelUserID, commonInterface.getChannelID(), data, loginMap);
        // A null flag means a normal login and "1" means a switched account. Both start the same
        // platform login and differ only in the shared isChangeUser flag. Any other value starts
        // no login at all.
        if (isChangeAccount == null) {
            CommonBackLoginInfo.getInstance().isChangeUser = false;
            LoginUtil.startLogin(activity, commonInterface.getChannelID(), loginMap, handler, callback, commonInterface);
        } else if (isChangeAccount.equals("1")) {
            CommonBackLoginInfo.getInstance().isChangeUser = true;
            LoginUtil.startLogin(activity, commonInterface.getChannelID(), loginMap, handler, callback, commonInterface);
        }

    }

    @Override
    public void onLoginFail(int result) {
        LoginUtil.onLoginFail(activity,callback,result);
    }

    @Override
    public ResultInfo getOrderId(JSONObject data, CommonSdkChargeInfo chargeInfo) {
        // All the PlatformApi calls in this class go through the same instance, obtained with this
        // activity.
        return PlatformApi.getInstance(activity).createOrder(chargeInfo,data);
    }

    @Override
    public void onPayFinish(int result) {
        LoginUtil.onChargeFinish(callback,result);
    }

    @Override
    public ResultInfo getPayMethod(String key, HashMap<String, String> extra) {
        return PlatformApi.getInstance(activity).getPayMethod(extra);
    }

    @Override
    public JSONObject getPaySign(JSONObject data) {
        return PlatformApi.getInstance(activity).signRequest(data);
    }

    @Override
    public void noticeOrder(JSONObject data) {
        if(data!=null){
            // The notice runs on its own thread so this callback returns at once; a null order is
            // dropped without any notice.
            new Thread(new NoticeOrderTask(this,data)).start();
        }
    }

    @Override
    public void refreshToken(HashMap<String, String> source) {
        PlatformApi.getInstance(activity).refreshToken(source);
    }
}
