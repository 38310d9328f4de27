/*
 * Implements CommonInterface, ActivityCycle and IApplication on top of YLSuperSDK. The Application
 * hooks and the activity lifecycle methods pass straight through to the matching SDK calls. init
 * calls onCreate and then auth, and YlAuthCallback then registers the logout listener. login
 * stores the relogin callback and the user name used by charge. skipRelogin links YlLogoutCallback
 * with reLogin so that an account switch started by the SDK does not set off a second login.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import cn.draritro.commonsdk.api.ActivityCycle;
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

import com.ylwl.supersdk.api.YLSuperSDK;
import com.ylwl.supersdk.model.params.PayParams;

public class YlSdkAdapter implements ActivityCycle, CommonInterface, IApplication {
    Activity activity;
    /**
     * Set by YlLogoutCallback.onSwitch and cleared by the next reLogin, which then does nothing.
     */
    boolean skipRelogin;
    protected ImplCallback implCallback;
    /**
     * Copied from callBack on every login; until the first login it is null.
     */
    CommonSdkCallBack reloginCallBack;
    /**
     * Set by YlLoginCallback on success and sent with each payment.
     */
    String userName;
    CommonSdkCallBack callBack;


    @Override
    public void init(final Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack, ImplCallback implCallback) {
        this.activity = activity;
        this.callBack = callBack;
        this.implCallback = implCallback;
        // The SDK's onCreate is called before auth.
        YLSuperSDK.onCreate(activity);
        // Auth runs with null as its second argument; the result goes to YlAuthCallback.
        YLSuperSDK.auth(activity, null, new YlAuthCallback(this));
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        reloginCallBack = callBack;
        YLSuperSDK.login(activity, new YlLoginCallback(this, activity));
    }

    @Override
    public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        PayParams payParams = new PayParams();
        // Null if no login has succeeded yet.
        payParams.setUsername(userName);
        // The amount arrives in the smallest currency unit, so 600 becomes 6.
        payParams.setAmount(chargeInfo.getAmount() / 100);
        payParams.setOrderid(chargeInfo.getOrderId());
        payParams.setRolename(chargeInfo.getRoleName());
        payParams.setProductname(chargeInfo.getProductName());
        payParams.setGameserver(chargeInfo.getServerId());
        payParams.setExtra(chargeInfo.getCallBackInfo());
        YLSuperSDK.pay(activity, payParams, new YlPayCallback(this));

    }

    @Override
    public boolean showExitView(Activity activity) {
        // Always returns true; YlExitCallback reports when the game should exit.
        YLSuperSDK.exit(activity, new YlExitCallback(this));
        return true;

    }

    @Override
    public boolean getAdult(Activity activity) {
        return false;
    }

    @Override
    public void setDebug(boolean debug) {

    }

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
        // One reLogin after an SDK account switch only clears the flag; the next one logs out and
        // logs in again.
        if (skipRelogin) {
            skipRelogin = false;
        } else {
            logout(activity);
            login(activity, loginInfo);
        }

    }

    public boolean logout(Activity activity) {
        // Always reports true, because logoutAccount has no result that this code reads.
        YLSuperSDK.logoutAccount();
        return true;
    }

    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }

    @Override
    public void controlFlow(Activity activity, boolean show) {

    }

    @Override
    public void DoRelease(Activity activity) {
        YLSuperSDK.onDestroy(activity);
    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
        return null;
    }

    @Override
    public void submitExtendData(final Activity activity, CommonSdkExtendData data) {
        // Runs on a new thread because RoleDataTask prepares and loops its own Looper.
        new Thread(new RoleDataTask(this, data)).start();

    }

    @Override
    public String getUserId() {
        return CommonBackLoginInfo.getInstance().userId;
    }


    @Override
    public String getVersionName() {
        return "3.5";
    }

    @Override
    public String getChannelID() {
        return "yl";
    }

    @Override
    public boolean hasExitView() {
        return true;
    }

    /**
     * Application onCreate hook passed on to the SDK.
     */
    @Override
    public void initGamesApi(Application application) {
        YLSuperSDK.appOnCreate(application);
    }

    /**
     * Only baseContext is passed on; the application argument is not used.
     */
    @Override
    public void initPluginInAppcation(Application application, Context baseContext) {
        YLSuperSDK.appAttachBaseContext(baseContext);
    }

    /**
     * Each lifecycle hook below passes its activity unchanged to the SDK method of the same name.
     */
    @Override
    public void onStart(Activity activity) {
        YLSuperSDK.onStart(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        YLSuperSDK.onRestart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        YLSuperSDK.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        YLSuperSDK.onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        YLSuperSDK.onStop(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        YLSuperSDK.onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        YLSuperSDK.onNewIntent(activity, intent);
    }

}
