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
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.m4399.operate.OperateCenter;

/**
 * 4399 渠道（平台id 51）
 */
public class OperateCommonSdk implements CommonInterface {
    String uid;
    Activity activity;
    ImplCallback implCallback;
    CommonSdkCallBack callBack;
    OperateCenter sdkManager;

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack, ImplCallback implCallback) {
        this.activity = activity;
        this.callBack = callBack;
        this.implCallback = implCallback;
        if (PhoneInfoUtil.getAppId(activity) == 0) {
            callBack.initOnFinish("初始化失败,参数为空", -1);
            return;
        }
        sdkManager = OperateCenter.getInstance();
        sdkManager.init(activity, "" + PhoneInfoUtil.getAppId(activity));
        callBack.initOnFinish("初始化成功", 0);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        sdkManager.login(activity, new LoginFinishListener(this));
    }

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        sdkManager.logout();
        uid = null;
        login(activity, loginInfo);
    }

    @Override
    public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        sdkManager.recharge(activity, chargeInfo.getAmount() / 100, chargeInfo.getOrderId(), chargeInfo.getProductName(),
                new RechargeFinishListener(this));
    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
        return null;
    }

    @Override
    public boolean showExitView(Activity activity) {
        this.activity = activity;
        sdkManager.shouldQuitGame(activity, new QuitGameListener(this));
        return true;
    }

    @Override
    public boolean hasExitView() {
        return true;
    }

    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }

    @Override
    public boolean getAdult(Activity activity) {
        return false;
    }

    @Override
    public void setDebug(boolean debug) {
    }

    @Override
    public void controlFlow(Activity activity, boolean show) {
        this.activity = activity;
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData data) {
        new Thread(new ServerIdUpdater(this, data)).start();
    }

    @Override
    public void DoRelease(Activity activity) {
    }

    @Override
    public String getUserId() {
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public String getVersionName() {
        return "2.0";
    }

    @Override
    public String getChannelID() {
        return "4399";
    }
}
