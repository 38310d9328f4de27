/*
 * Adapts the common SDK interface to AnFengSDK. Lifecycle, login and payment calls go to
 * AnFengSDK, and their results come back through an AnFengEventListener that reads and writes this
 * object's package-private fields. init must run first, because it stores the callbacks that the
 * listener invokes. Each entry point records the latest Activity, which the listener later uses
 * for login and the app-id lookup. openId is set on login success and gates role-data submission,
 * and reloginPending tells the listener whether reLogin asked for the account change.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.CommonInterface;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.IApplication;
import cn.draritro.commonsdk.api.ImplCallback;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.entry.ResultInfo;
import cn.draritro.commonsdk.util.Logger;

import com.anfeng.pay.AnFengSDK;
import com.anfeng.pay.entity.OrderInfo;

public class AnFengCommonSdk implements CommonInterface, IApplication {

    @Override
    public void init(final Activity context, CommonSdkInitInfo commonSdkinitInfo,
            CommonSdkCallBack callback, ImplCallback implCallback) {
        activity = context;
        callBack = callback;
        this.implCallback = implCallback;
        // Exceptions from sdkInit are discarded, so the init outcome reaches the game only through
        // the listener's onInitSuccess or onInitFailure.
        try {
            AnFengSDK.sdkInit(activity, new AnFengEventListener(this));
        } catch (Exception e) {
        }
    }

    @Override
    public void login(final Activity context, CommonSdkLoginInfo loginInfo) {
        activity = context;
        AnFengSDK.Login(context);
    }

    @Override
    public void charge(final Activity context, CommonSdkChargeInfo commonSdkchargeInfo) {
        activity = context;
        pay(context, commonSdkchargeInfo);
    }

    protected void pay(final Activity a, CommonSdkChargeInfo info) {
        // attach is the amount divided by 100, times the rate, followed directly by the product
        // name with no separator. The price given to OrderInfo is the same quotient with ".00"
        // appended.
        String attach = (info.getAmount() / 100) * info.getRate() + info.getProductName();
        OrderInfo oInfo = new OrderInfo(info.getOrderId(), info.getAmount() / 100 + ".00",
                info.getProductName(), attach);
        AnFengSDK.pay(a, oInfo, "https://pay.example/?channel=anfan&ac=notify");
    }

    @Override
    public boolean showExitView(final Activity context) {
        activity = context;
        // Exit works by logging out, and the listener's onLogout then reports exitViewOnFinish,
        // which is why this returns true.
        AnFengSDK.Logout(context);
        Logger.d("showExitView call AnFengSDK.Logout");
        return true;
    }

    @Override
    public boolean getAdult(Activity context) {
        activity = context;
        return false;
    }

    @Override
    public void setDebug(boolean debugble) {
        if (debugble) {
            Logger.DEBUG = true;
        } else {
            Logger.DEBUG = false;
        }
    }

    @Override
    public void reLogin(Activity context, CommonSdkLoginInfo loginInfo) {
        activity = context;
        // Marks the coming onChangeUser as self-initiated, so the listener starts a fresh login
        // instead of reporting ReloginOnFinish.
        reloginPending = true;
        AnFengSDK.changeAccount(context);
    }

    @Override
    public boolean showPersonView(Activity context) {
        activity = context;
        return false;
    }

    @Override
    public void controlFlow(Activity context, boolean isVisible) {

    }

    @Override
    public void DoRelease(Activity context) {
    }

    @Override
    public void submitExtendData(final Activity context, CommonSdkExtendData extendData) {
        // Role data is sent only after a login has set openId; before that the call does nothing.
        if (!TextUtils.isEmpty(openId)) {
            AnFengRoleTask annew = new AnFengRoleTask(this, context, extendData);
            new Thread(annew).start();
        }
    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo commonSdkchargeInfo, Activity activity) {
        return null;
    }

    @Override
    public String getUserId() {
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public String getVersionName() {
        return "4.3.2";
    }

    @Override
    public String getChannelID() {
        return "anfan";
    }

    /**
     * 是否有退出界面
     */
    @Override
    public boolean hasExitView() {
        return true;
    }

    @Override
    public void initGamesApi(Application application) {
        // Application-level setup, separate from the Activity-level sdkInit done in init.
        AnFengSDK.init(application);
    }

    @Override
    public void initPluginInAppcation(Application application, Context context) {
    }

    Activity activity;
    String openId;
    boolean reloginPending;
    ImplCallback implCallback;
    CommonSdkCallBack callBack;
}
