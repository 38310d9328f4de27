/*
 * Adapts the common SDK interface to the SdkCenterManger singleton. init fills a FishInitInfo,
 * applies debug mode and places the floating view from a location code. It then registers a
 * broadcast receiver that reports account switches; DoRelease later unregisters it, releases the
 * SDK and clears the stored uid preference. login and reLogin share one login callback. uid starts
 * empty and serves as the account id for normal payments and as the gate for role submission.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.CommonInterface;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.IApplication;
import cn.draritro.commonsdk.api.IRoleDataAnaly;
import cn.draritro.commonsdk.api.ImplCallback;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.entry.ResultInfo;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.fishyoo.sdk.SdkCenterManger;
import com.fishyoo.sdk.api.LoginCallBack;
import com.fishyoo.sdk.entry.FishInitInfo;
import com.fishyoo.sdk.entry.FishPayInfo;
import com.fishyoo.sdk.entry.RoleData;

public class FishCommonSdk implements CommonInterface, IApplication, IRoleDataAnaly {

    protected ImplCallback implCallback;
    protected CommonSdkCallBack callBack;
    protected Activity activity;
    private CommonSdkChargeInfo chargeInfo;
    private SdkCenterManger sdkCenter;
    /**
     * Public and initially empty. While it is empty, submitExtendData sends nothing and charges
     * that are not pay-only carry an empty uid.
     */
    public String uid = "";
    /**
     * Created once and reused by both login and reLogin, so both report through the same callback.
     */
    private LoginCallBack loginCallBack = new FishyooLoginCallback(this);
    private ChangeUserReceiver receiver;

    public static boolean isRealName() {
        // Delegates straight to the SDK singleton, so it does not use any state of this instance.
        return SdkCenterManger.getInstance().isRealName();
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo commonSdkinitInfo,
            CommonSdkCallBack callback, ImplCallback implCallback) {
        this.activity = activity;
        this.callBack = callback;
        this.implCallback = implCallback;

        FishInitInfo info = new FishInitInfo();
        int chanleId = commonSdkinitInfo.getFromId3k();
        // -1 means no channel id was supplied, so one is looked up from the app through
        // PhoneInfoUtil instead.
        if (chanleId != -1) {
            info.setFromId("" + commonSdkinitInfo.getFromId3k());
        } else {

            info.setFromId("" + PhoneInfoUtil.getChanleId(activity));
        }

        Logger.d("chanleId " + info.getFromId());
        setDebug(commonSdkinitInfo.isDebug());

        info.setGameId("" + PhoneInfoUtil.getAppId(this.activity));
        info.setLandS(commonSdkinitInfo.isLandScape());
        initSdk(activity, commonSdkinitInfo, info);
        receiver = new ChangeUserReceiver();
        // Listens for both the change-user and the pay action, though the receiver acts only on
        // change-user.
        IntentFilter filter = new IntentFilter("com.fishyoo.change.user");
        filter.addAction("com.fishyoo.sdk.pay.action");
        activity.registerReceiver(receiver, filter);
    }

    private void initSdk(final Activity activity, CommonSdkInitInfo commonSdkinitInfo, FishInitInfo info) {
        int[] heigthAndWeigth = PhoneInfoUtil.getHeigthAndWeigth(activity);
        int x = 0;
        int y = 0;
        // Location codes place the view using the two values from getHeigthAndWeigth: index 0 sets
        // x and index 1 sets y, each at 0, half or full. For example, with {1080, 1920}, code 4
        // gives x 1080 and y 960, and code 6 gives x 540 and y 0. Code 0 and any value outside 1
        // to 7 leave both at 0.
        switch (commonSdkinitInfo.getLocation()) {
            case 0:
                break;
            case 1:
                y = heigthAndWeigth[1] / 2;
                break;
            case 2:
                y = heigthAndWeigth[1];
                break;
            case 3:
                x = heigthAndWeigth[0];
                break;
            case 4:
                x = heigthAndWeigth[0];
                y = heigthAndWeigth[1] / 2;
                break;
            case 5:
                x = heigthAndWeigth[0];
                y = heigthAndWeigth[1];
                break;
            case 6:
                x = heigthAndWeigth[0] / 2;
                break;
            case 7:
                x = heigthAndWeigth[0] / 2;
                y = heigthAndWeigth[1];
                break;
            default:
                break;
        }
        info.setxLocation(x);
        info.setyLocation(y);

        sdkCenter = SdkCenterManger.getInstance();
        sdkCenter.init(activity, info, new FishInitCallback(this));
        sdkCenter.setCommonFishSdkCallBack(new FishCallbackAdapter(this));
    }

    @Override
    public void login(Activity context, CommonSdkLoginInfo loginInfo) {
        this.activity = context;
        SdkCenterManger.getInstance().showloginView(context, loginCallBack);
    }

    @Override
    public void charge(final Activity context, CommonSdkChargeInfo commonSdkchargeInfo) {
        this.activity = context;
        this.chargeInfo = commonSdkchargeInfo;
        Logger.d("fish pay");
        FishPayInfo fishPayInfo = new FishPayInfo();
        // For pay-only charges the role id stands in as the uid; otherwise the logged-in uid is
        // used.
        if (chargeInfo.isOnlyNeedPay()) {
            fishPayInfo.setUid(chargeInfo.getRoleId());
            fishPayInfo.setIsOnlyPay(true);
        } else {
            fishPayInfo.setUid(uid);
            fishPayInfo.setIsOnlyPay(false);
        }
        // The amount is passed divided by 100, and the game's order id goes in as the callback
        // info.
        fishPayInfo.setAmount(chargeInfo.getAmount() / 100);
        fishPayInfo.setCallbackInfo(chargeInfo.getOrderId());
        fishPayInfo.setCallbackURL("https://pay.example/?channel=fish&ac=notify");
        fishPayInfo.setServerId(chargeInfo.getServerId());
        fishPayInfo.setServerName(chargeInfo.getServerName());
        fishPayInfo.setRoleId(chargeInfo.getRoleId());
        // The timestamp is the current time in milliseconds, as a string.
        fishPayInfo.setTimesTamp("" + System.currentTimeMillis());
        SdkCenterManger.getInstance().showChargeView(context, fishPayInfo);

    }

    @Override
    public boolean showExitView(final Activity context) {
        this.activity = context;
        SdkCenterManger.getInstance().showExitView(context, new ExitFinishListener(this));
        // The exit result is reported by ExitFinishListener, not by this return value.
        return true;
    }

    @Override
    public boolean getAdult(Activity context) {
        this.activity = context;
        return false;
    }

    @Override
    public void setDebug(boolean debug) {
        if (debug) {
            SdkCenterManger.getInstance().setDebuggable(true);
            // Logger.DEBUG is a static flag, so this switches logging for every user of Logger.
            Logger.DEBUG = true;
        } else {
            SdkCenterManger.getInstance().setDebuggable(false);
            Logger.DEBUG = false;
        }
    }

    @Override
    public String getUserId() {
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public void reLogin(Activity context, CommonSdkLoginInfo loginInfo) {
        this.activity = context;
        // Uses the shared login callback, so a relogin result arrives the same way as a first
        // login.
        SdkCenterManger.getInstance().showReloginView(this.activity, loginCallBack);
    }

    @Override
    public boolean showPersonView(Activity context) {
        this.activity = context;
        SdkCenterManger.getInstance().showPersonView(context);
        return true;
    }

    @Override
    public void controlFlow(Activity context, boolean isVisible) {
        if (isVisible)
            SdkCenterManger.getInstance().controlFlowView(context, true);
        else
            SdkCenterManger.getInstance().controlFlowView(context, false);
    }

    @Override
    public void DoRelease(Activity context) {
        try {
            // All steps share one try block. If unregistering throws, the SDK release and the uid
            // reset are skipped and the exception is dropped.
            context.unregisterReceiver(receiver);
            SdkCenterManger.getInstance().DoRelease(context);
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor edit = preferences.edit();
            // Clears the stored 3k_uid value; commit writes it synchronously.
            edit.putString("3k_uid", "");
            edit.commit();
        } catch (Exception e) {
        }
    }

    @Override
    public void submitExtendData(final Activity activity, final CommonSdkExtendData extendData) {
        // Role data is sent only once uid is non-empty, and on a new thread.
        if (!TextUtils.isEmpty(uid)) {
            new Thread(new RoleSubmitTask2(this, extendData, activity)).start();
        }

    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo commonSdkchargeInfo, Activity activity) {
        return null;
    }

    @Override
    public void roleCreate(Activity context, CommonSdkExtendData extendData) {
        // Copies every role field into RoleData and sends it as a role-creation event; level
        // updates send nothing.
        RoleData roleData = new RoleData();
        roleData.setRoleId(extendData.getRoleId());
        roleData.setRoleName(extendData.getRoleName());
        roleData.setRoleLevel(extendData.getRoleLevel());
        roleData.setServerId(extendData.getServceId());
        roleData.setServerName(extendData.getServceName());
        roleData.setUserMoney(extendData.getUserMoney());
        roleData.setVipLevel(extendData.getVipLevel());
        SdkCenterManger.getInstance().sendExtendDataRoleCreate(context, roleData);
        Logger.d("******fish role create******");

    }

    @Override
    public void roleLevelUpdate(Activity context, CommonSdkExtendData extendData) {

    }

    private class ChangeUserReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Pay-action broadcasts also reach this receiver but are ignored.
            if (intent.getAction().equals("com.fishyoo.change.user")) {
                Logger.d("ChangeUserRevice");
                callBack.ReloginOnFinish("切换成功", 0);

            }

        }
    }

    @Override
    public String getVersionName() {
        return "1.0.0";
    }

    @Override
    public String getChannelID() {
        return "fish";
    }

    @Override
    public boolean hasExitView() {
        return true;
    }

    @Override
    public void initGamesApi(Application application) {
        Logger.d("fish.initGamesApi");
        // Application-level plugin setup, separate from the Activity-level init.
        SdkCenterManger.getInstance().initPluginInApplication(application);
    }

    @Override
    public void initPluginInAppcation(Application application, Context base) {
    }


}
