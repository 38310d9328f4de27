/*
 * Bridges the common SDK interface to the DuWan platform. init stores the callbacks and appId that
 * DWInitCallback, DWLoginCallback and DWPayCallback later read through package-private fields,
 * then creates the floating button. login, charge and reLogin hand work to the platform with those
 * callback objects. Most other members only record the activity or return fixed values. Because
 * the callbacks use this shared state, init must run before login or charge.
 */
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

import com.duwan.sdk.DWNetPlatform;
import com.duwan.sdk.Order;
import com.duwan.sdk.floatmanage.FloatViewMangaer;

public class DWNetSdkImpl implements CommonInterface {
    /**
     * Set by DWLoginCallback on login success; getUserId does not read it.
     */
    String userId;
    String appId;
    /**
     * Guards the floating button so it is shown once per instance.
     */
    boolean floatShown;
    /**
     * Stays null until init, so DoRelease before init would throw on this field.
     */
    FloatViewMangaer floatView = null;
    ImplCallback callback;
    CommonSdkCallBack sdkCallback;
    private Activity activity;



    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo,
                     CommonSdkCallBack callBack, ImplCallback implCallback) {
        this.activity = activity;
        // The callbacks are stored before platform init, because DWInitCallback reads sdkCallback
        // when the result arrives.
        sdkCallback = callBack;
        callback = implCallback;
        // Stored here because DWLoginCallback puts it into the login extras as app_id.
        appId = PhoneInfoUtil.getRealAppid(activity);
        Logger.d("appId = " + appId);
        DWNetPlatform.getInstance().init(activity, new DWInitCallback(this));
        DWNetPlatform.getInstance().setDebug(false);

        //添加浮点悬浮窗功能
        floatView = new FloatViewMangaer(this.activity);
        // The button is only created here; DWLoginCallback shows it after the first successful
        // login.
        floatView.createFloatButton();
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        Logger.d("登陆开始--");
        DWNetPlatform.getInstance().login(this.activity, new DWLoginCallback(this));
    }

    @Override
    public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        Order order = new Order();
        order.setTitle(chargeInfo.getProductName());
        order.setCpOrderId(chargeInfo.getOrderId());
        // Integer division drops any remainder, e.g. an amount of 650 gives 6.
        int money = chargeInfo.getAmount() / 100;
        order.setMoney(money);
        order.setCpInfo(chargeInfo.getCallBackInfo());
        Logger.d("充值");
        DWNetPlatform.getInstance().pay(this.activity, order, new DWPayCallback(this));
    }

    @Override
    public boolean showExitView(Activity activity) {
        this.activity = activity;
        // false tells the caller that no channel exit view was shown, which matches hasExitView.
        return false;
    }

    @Override
    public boolean hasExitView() {
        return false;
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
    public void reLogin(Activity activity, CommonSdkLoginInfo extendLoingInfo) {
        this.activity = activity;
        // reLogin starts a fresh platform login and does not clear userId or floatShown first.
        login(activity, extendLoingInfo);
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
        // Removes the button created in init.
        floatView.removeFloatButton();
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {

    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo sdkInfo, Activity activity) {
        return null;
    }

    @Override
    public String getUserId() {
        // Reads the shared login info singleton, not this class's userId.
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public String getVersionName() {
        return "3.6.0";
    }

    @Override
    public String getChannelID() {
        return "dw";
    }

}
