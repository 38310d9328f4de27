package cn.draritro.commonsdk.impl;

import android.app.Activity;

import cn.draritro.commonsdk.api.CommonInterface;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ImplCallback;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.entry.ResultInfo;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.pptv.vassdk.agent.PptvVasAgent;
import com.pptv.vassdk.agent.listener.LoginListener;
import com.pptv.vassdk.agent.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

// PPTV 渠道（平台id 122）
public class ChannelSdkContext implements CommonInterface {
    CommonSdkCallBack callBack;
    ImplCallback implCallback;
    private Activity activity;
    String userId;

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo,
                     CommonSdkCallBack callBack, ImplCallback implCallback) {
        this.activity = activity;
        this.callBack = callBack;
        this.implCallback = implCallback;
        PptvVasAgent.init(activity, PhoneInfoUtil.getAppIdSting(activity), PhoneInfoUtil.getAppkey(activity));
        callBack.initOnFinish("初始化成功", 0);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        Logger.d("登陆开始--");
        PptvVasAgent.login(activity, new LoginListener() {
            @Override
            public void onLoginSuccess(UserInfo userInfo) {
                userId = userInfo.getUid();
                JSONObject jsonExtra = new JSONObject();
                try {
                    jsonExtra.put("uid", userId);
                    jsonExtra.put("token", userInfo.getToken());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                implCallback.onLoginSuccess(userId, userInfo.getUserName(), jsonExtra, null, null);
            }

            @Override
            public void onLoginCancel() {
                implCallback.onLoginFail(-1);
            }
        });
    }

    @Override
    public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        PptvVasAgent.startPay(activity, chargeInfo.getOrderId(), chargeInfo.getAmount() / 100,
                chargeInfo.getProductName(), chargeInfo.getCallBackInfo(), new PayResultListener4(this));
    }

    @Override
    public boolean showExitView(Activity activity) {
        this.activity = activity;
        PptvVasAgent.exitGame(activity, new ExitDialogHandler(this));
        return true;
    }

    @Override
    public boolean hasExitView() {
        return true;
    }

    @Override
    public boolean getAdult(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void setDebug(boolean isDebug) {
    }

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        login(activity, loginInfo);
    }

    @Override
    public boolean showPersonView(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void controlFlow(Activity activity, boolean allowMove) {
        this.activity = activity;
    }

    @Override
    public void DoRelease(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        new Thread(new EnterGameStatTask(this, activity)).start();
    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
        return null;
    }

    @Override
    public String getUserId() {
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public String getVersionName() {
        return "1.0";
    }

    @Override
    public String getChannelID() {
        return "pptv";
    }
}
