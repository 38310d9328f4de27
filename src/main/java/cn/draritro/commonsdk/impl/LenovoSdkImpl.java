/*
 * Implements the common channel interface on top of LenovoGameApi. init starts the API with the
 * Lenovo app id, login runs auto-login, charge builds and submits a pay request, and showExitView
 * opens the Lenovo quit flow. Results come back through the small callback classes, which read
 * this object's package-visible fields sdkCallBack, implCallback, handler and activity. init must
 * therefore run before any of those flows, or the callbacks dereference null. Most methods that
 * take an Activity store it in activity, so later work such as the pay-error toast uses the latest
 * one.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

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

import com.lenovo.lsf.gamesdk.GamePayRequest;
import com.lenovo.lsf.gamesdk.LenovoGameApi;

/**
 * 联想多渠道SDK实现类
 */

public class LenovoSdkImpl implements CommonInterface {
    Activity activity = null;
    CommonSdkCallBack sdkCallBack;
    protected ImplCallback implCallback;
    /**
     * ExitHandler uses the no-argument Handler constructor, which binds to the constructing
     * thread's Looper. This object must therefore be created on a thread that has one, and
     * handleMessage runs on that thread.
     */
    Handler handler = new ExitHandler(this);

    @Override
    public void init(Activity activity, CommonSdkInitInfo commonSdkInitInfo, CommonSdkCallBack sdkCallBack, ImplCallback implCallback) {
        this.activity = activity;
        this.sdkCallBack = sdkCallBack;
        this.implCallback = implCallback;

        // Appending an empty string hands doInit the app id as a String.
        LenovoGameApi.doInit(activity, PhoneInfoUtil.getAppidLenovo(activity) + "");
        // Success is reported as soon as doInit returns; it does not wait for any Lenovo result.
        sdkCallBack.initOnFinish("初始化成功", 0);

    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo) {
        this.activity = activity;
        // The outcome arrives later in LenovoLoginCallback, which reports success with the token
        // or -1 to implCallback.
        LenovoGameApi.doAutoLogin(activity, new LenovoLoginCallback(this, activity));

    }

    @Override
    public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        startPay(activity, chargeInfo);

    }

    /**
     * Builds the Lenovo pay request from the charge info and submits it with doPay, whose result
     * goes to LenovoPayCallback. doPay receives the activity field, which charge has just set to
     * the same Activity as context. Any exception while building or submitting is caught. In that
     * case a toast is shown and no pay result is reported, so the caller gets no onPayFinish.
     */
    protected void startPay(Activity context, CommonSdkChargeInfo chargeInfo) {
        GamePayRequest gamePayRequest = new GamePayRequest();
        try {
            Log.i("commonsdk", "chargeInfo.getProductId() = " + chargeInfo.getProductId());
            Logger.d("Constants.NOTIFY_URL_LENOVO---" + "https://pay.example/lenovo_notify.php" + "   PhoneInfoUtil.getAppidLenovo(context)----" + PhoneInfoUtil.getAppidLenovo(context) + "--Integer.valueOf(chargeInfo.getProductId())--" + Integer.valueOf(chargeInfo.getProductId()) + "---chargeInfo.getOrderId()---" + chargeInfo.getOrderId());
            gamePayRequest.addParam("notifyurl", "");
            gamePayRequest.addParam("appid", PhoneInfoUtil.getAppidLenovo(context));
            gamePayRequest.addParam("waresid", Integer.valueOf(chargeInfo.getProductId()));
            gamePayRequest.addParam("exorderno", chargeInfo.getOrderId());
            gamePayRequest.addParam("price", chargeInfo.getAmount());
            gamePayRequest.addParam("cpprivateinfo", "none");
            // The app key is passed separately from the request parameters.
            LenovoGameApi.doPay(activity, PhoneInfoUtil.getAppkey(activity), gamePayRequest, new LenovoPayCallback(this));
        } catch (Exception e) {
            // The toast is posted to the UI thread because this method may be reached off it;
            // PayParamErrorToast reads the activity field.
            context.runOnUiThread(new PayParamErrorToast(this));
            e.printStackTrace();
        }
    }

    @Override
    public boolean showExitView(Activity activity) {
        this.activity = activity;
        // Returns true at once; the quit answer arrives later through LenovoExitCallback and the
        // handler.
        LenovoGameApi.doQuit(activity, new LenovoExitCallback(this));
        return true;
    }


    @Override
    public boolean getAdult(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public boolean showPersonView(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void controlFlow(Activity activity, boolean toShow) {
    }

    /**
     * Called by LenovoLoginCallback when login did not succeed; always reports code -1.
     */
    void notifyLoginFail() {
        this.implCallback.onLoginFail(-1);
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {

    }

    @Override
    public void DoRelease(Activity activity) {

    }

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo) {
        this.activity = activity;
        // A re-login is simply another auto-login.
        login(activity, commonSdkLoginInfo);
    }


    @Override
    public void setDebug(boolean isDebug) {

    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
        return null;
    }

    @Override
    public String getUserId() {
        // Reads the shared login-info singleton, not any field of this class.
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public String getVersionName() {
        return "2.6.6";
    }

    @Override
    public String getChannelID() {
        return "lenovo";
    }

    @Override
    public boolean hasExitView() {
        // Consistent with showExitView, which always returns true after opening the Lenovo quit
        // flow.
        return true;
    }

}
