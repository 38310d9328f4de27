/*
 * Implements CommonInterface on top of UmipaySDKManager. init reads the app id and secret from the
 * device info and registers the payment and account listeners, which are built once per adapter.
 * login, charge and exit open the SDK's own views, and their results come back through listener
 * objects that hold this adapter. Most entry points first store the passed activity, so the
 * activity used later is the one from the latest call.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.view.WindowManager;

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

import net.ouwan.umipay.android.api.AccountCallbackListener;
import net.ouwan.umipay.android.api.GameParamInfo;
import net.ouwan.umipay.android.api.GameUserInfo;
import net.ouwan.umipay.android.api.PayCallbackListener;
import net.ouwan.umipay.android.api.UmipayFloatMenu;
import net.ouwan.umipay.android.api.UmipaySDKManager;
import net.ouwan.umipay.android.api.UmipaymentInfo;

/**
 * Umipay SDK 适配器
 */
public class UmipaySdkAdapter implements CommonInterface {
    /**
     * Latest activity handed to any entry point; DoRelease and the listeners use this one rather
     * than a parameter.
     */
    Activity activity;
    protected ImplCallback implCallback;
    CommonSdkCallBack callBack;

    GameUserInfo userInfo = null;
    WindowManager windowManager = null;

    /**
     * Created with the adapter and reused for every charge call.
     */
    private PayCallbackListener payListener = new PayResultListener2(this);

    /**
     * Given to initSDK as the account listener for login results.
     */
    private AccountCallbackListener accountListener = new AccountListener(this);

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack, ImplCallback implCallback) {
        this.activity = activity;
        this.callBack = callBack;
        this.implCallback = implCallback;
        // Expected to hold the app id at index 0 and the app secret at index 1.
        String[] params = PhoneInfoUtil.getKeyIdMi(activity);
        // With no parameters, init reports failure with status -1 and the SDK is never
        // initialised.
        if (params == null) {
            callBack.initOnFinish("缺少参数，初始化失败", -1);
            return;
        } else {
            GameParamInfo gpInfo = new GameParamInfo();
            gpInfo.setAppId(params[0]);
            gpInfo.setAppSecret(params[1]);
            gpInfo.setTestMode(false);
            // The init result reaches callBack through SdkInitListener, not through this method.
            UmipaySDKManager.initSDK(activity, gpInfo, new SdkInitListener(this, callBack), accountListener);
        }
    }


    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        UmipaySDKManager.showLoginView(activity);

    }

    @Override
    public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        UmipaymentInfo info = new UmipaymentInfo();
        // An amount of 0 selects service type 0: the rate becomes the amount, single pay mode is
        // set and the minimum fee is 1.
        if (chargeInfo.getAmount() == 0) {
            //免费
            info.setServiceType(0);
            info.setAmount(chargeInfo.getRate());
            info.setSinglePayMode(true);
            info.setMinFee(1);
        } else if (chargeInfo.getAmount() > 0) {
            info.setServiceType(1); //收费
            // The amount arrives in the smallest currency unit; dividing by 100 turns 600 into 6,
            // as the SDK expects whole units.
            info.setPayMoney(chargeInfo.getAmount() / 100); //单位：元
        }
        //订单描述
        info.setDesc(chargeInfo.getProductName());
        //订单号
        info.setTradeno(chargeInfo.getOrderId());
        //角色等级
        info.setRoleGrade(chargeInfo.getRoleLevel());
        //角色ID
        info.setRoleId(chargeInfo.getRoleId());
        //角色名称
        info.setRoleName(chargeInfo.getRoleName());
        //区服ID
        info.setServerId(chargeInfo.getServerId());
        //自定义字段
        info.setCustomInfo(chargeInfo.getCallBackInfo());

        // The payment result is delivered asynchronously to payListener.
        UmipaySDKManager.showPayView(activity, info, payListener);
    }


    @Override
    public boolean showExitView(Activity activity) {
        this.activity = activity;
        // Always returns true because the SDK shows its own exit dialog; the outcome arrives
        // through ExitDialogListener2.
        UmipaySDKManager.exitSDK(this.activity, new ExitDialogListener2(this));
        return true;
    }

    @Override
    public boolean getAdult(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void setDebug(boolean debug) {

    }

    @Override
    public boolean showPersonView(Activity activity) {
        this.activity = activity;
        return true;
    }

    @Override
    public void controlFlow(Activity activity, boolean show) {
        this.activity = activity;

    }

    @Override
    public void submitExtendData(final Activity activity, CommonSdkExtendData data) {
        // Role info is submitted on a new thread, so this call returns before the submission
        // completes.
        new Thread(new RoleInfoSubmitter(this, data, activity)).start();
    }

    @Override
    public void DoRelease(Activity activity) {
        // Uses the stored activity, not the parameter, to cancel the floating menu.
        UmipayFloatMenu.getInstance().cancel(this.activity);
    }

    /**
     * Called from listeners to report a login failure with code -1 to implCallback.
     */
    void notifyLoginFail() {
        implCallback.onLoginFail(-1);

    }

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // Relogin just opens the login view again; no logout is done first.
        login(activity, loginInfo);
    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
        // No server-side order step for this channel; callers receive null.
        return null;
    }

    @Override
    public String getUserId() {
        return CommonBackLoginInfo.getInstance().userId;
    }


    @Override
    public String getVersionName() {
        return "4.01";
    }

    @Override
    public String getChannelID() {
        return "umi";
    }

    @Override
    public boolean hasExitView() {
        return true;
    }


}
