package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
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
import cn.draritro.commonsdk.util.ToastUtil;
import cn.draritro.sdk.SdkCenterManger;
import cn.draritro.sdk.api.LoginCallBack;
import cn.draritro.sdk.entry.KkkPayInfo;
import cn.draritro.sdk.entry.KkkinitInfo;
import cn.draritro.sdk.entry.RoleData;

public class KkkCommonSdk implements CommonInterface, IApplication, IRoleDataAnaly {

    private ChangeUserReceiver receiver;
    private SdkCenterManger sdkCenter;


    protected Activity activity;
    protected CommonSdkCallBack callBack;
    protected ImplCallback implCallback;
    private CommonSdkChargeInfo chargeInfo;
    public String uid = "";
    private LoginCallBack loginCallBack = new SdkLoginCallback(this);

    @Override
    public void init(Activity context, final CommonSdkInitInfo initInfo,
                     CommonSdkCallBack _callback, ImplCallback implCallBack) {
        this.activity = context;
        this.callBack = _callback;
        this.implCallback = implCallBack;

        String appId_kkk = "" + PhoneInfoUtil.getAppId(activity);
        if (TextUtils.isEmpty(appId_kkk) || appId_kkk.equals("0")) {
            ToastUtil.toastInfo(activity, "manifest.xml没有填3KWAN_AppID等参数");
            callBack.initOnFinish("初始化失败", -1);
            return;
        }
        // The app key is expected in encoded form (containing '%')
        String appkey_kkk = PhoneInfoUtil.getAppkey(activity);
        if (TextUtils.isEmpty(appkey_kkk) || appkey_kkk.contains("%")) {
        } else {
            ToastUtil.toastInfo(activity, "3KWAN_AppKey需要DataEnCoderUtil类加密一下");
            callBack.initOnFinish("初始化失败", -1);
            return;

        }


        KkkinitInfo kkkInfo = new KkkinitInfo();

        if (initInfo.getFromId3k() != -1) {
            kkkInfo.setFromId(initInfo.getFromId3k() + "");
        } else {
            kkkInfo.setFromId(PhoneInfoUtil.getChanleId(activity) + "");
        }
        Logger.d("chanleId " + kkkInfo.getFromId());
        setDebug(initInfo.isDebug());

        kkkInfo.setGameId(PhoneInfoUtil.getAppId(activity) + "");

        kkkInfo.setLandS(initInfo.isLandScape());

        initSdkCenter(activity, initInfo, kkkInfo);


        receiver = new ChangeUserReceiver();
        IntentFilter filter = new IntentFilter(
                "cn.draritro.change.user");
        filter.addAction("cn.draritro.sdk.pay.action");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            activity.registerReceiver(receiver, filter);
        }
    }


    public static boolean isRealName() {
        return SdkCenterManger.getInstance().isRealName();
    }

    private void initSdkCenter(Activity activity, CommonSdkInitInfo initInfo,
                               KkkinitInfo kkkInfo) {
        int xLocation;
        int yLocation;

        int[] heigthAndWeigth = PhoneInfoUtil.getHeigthAndWeigth(activity);
        xLocation = 0;
        yLocation = 0;
        switch (initInfo.getLocation()) {
            case 0:
                xLocation = 0;
                yLocation = 0;
                break;

            case 1:

                xLocation = 0;
                yLocation = heigthAndWeigth[1] / 2;
                break;

            case 2:

                xLocation = 0;
                yLocation = heigthAndWeigth[1];
                break;
            case 3:

                xLocation = heigthAndWeigth[0];
                yLocation = 0;
                break;
            case 4:

                xLocation = heigthAndWeigth[0];
                yLocation = heigthAndWeigth[1] / 2;
                break;
            case 5:

                xLocation = heigthAndWeigth[0];
                yLocation = heigthAndWeigth[1];
                break;
            case 6:

                xLocation = heigthAndWeigth[0] / 2;
                yLocation = 0;
                break;
            case 7:

                xLocation = heigthAndWeigth[0] / 2;
                yLocation = heigthAndWeigth[1];
                break;
            default:
                break;
        }

        kkkInfo.setxLocation(xLocation);
        kkkInfo.setyLocation(yLocation);

        sdkCenter = SdkCenterManger.getInstance();
        sdkCenter.init(activity, kkkInfo, new SdkInitCallback(this));
        sdkCenter.setCommon3KSdkCallBack(new RealNameCallbackAdapter(this));

    }

    @Override
    public void initGamesApi(Application context) {
        Logger.d("3k.initGamesApi");
        SdkCenterManger.getInstance().initPluginInApplication(context);
    }


    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;

        SdkCenterManger.getInstance().showloginView(activity, loginCallBack);

    }


    @Override
    public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;

        this.chargeInfo = chargeInfo;

        Logger.d("3k pay");

        KkkPayInfo payInfo = new KkkPayInfo();
        if (this.chargeInfo.isOnlyNeedPay()) {
            payInfo.setUid(chargeInfo.getRoleId());
            payInfo.setIsOnlyPay(true);
        } else {
            payInfo.setUid(uid);
            payInfo.setIsOnlyPay(false);
        }
        payInfo.setAmount((chargeInfo.getAmount() / 100));
        payInfo.setCallbackInfo(chargeInfo.getOrderId());
        if (PhoneInfoUtil.getplatformChanleId(activity) == 128) {
            payInfo.setCallbackURL(cn.draritro.control.ServerUrls.bdNotifyUrl);
        } else {
            payInfo.setCallbackURL(cn.draritro.control.ServerUrls.notifyUrl);
        }
        payInfo.setServerId(chargeInfo.getServerId());
        payInfo.setServerName(chargeInfo.getServerName());
        payInfo.setRoleId(chargeInfo.getRoleId());
        payInfo.setTimesTamp(System.currentTimeMillis() + "");
        payInfo.setClientSecret(PhoneInfoUtil.getAppkey(activity));
        SdkCenterManger.getInstance().showChargeView(activity, payInfo);

    }

    @Override
    public boolean showExitView(Activity activity) {
        this.activity = activity;

        SdkCenterManger.getInstance().showExitView(activity, new ExitCallBackAdapter(this));

        return true;
    }

    @Override
    public boolean hasExitView() {
        return true;
    }


    @Override
    public boolean showPersonView(Activity activity) {
        this.activity = activity;
        SdkCenterManger.getInstance().showPersonView(activity);
        return true;
    }

    @Override
    public boolean getAdult(Activity context) {
        this.activity = context;
        return false;
    }

    @Override
    public void setDebug(boolean isDebug) {
        if (isDebug) {
            SdkCenterManger.getInstance().setDebuggable(true);
            Logger.DEBUG = true;
        } else {
            SdkCenterManger.getInstance().setDebuggable(false);
            Logger.DEBUG = false;
        }
    }

    @Override
    public void controlFlow(Activity activity, boolean isHidden) {
        if (isHidden) {
            SdkCenterManger.getInstance().controlFlowView(activity, true);

        } else {
            SdkCenterManger.getInstance().controlFlowView(activity, false);
        }
    }

    @Override
    public void reLogin(Activity context, CommonSdkLoginInfo loginInfo) {
        this.activity = context;
        SdkCenterManger.getInstance().showReloginView(activity, loginCallBack);
    }

    @Override
    public void DoRelease(Activity activity) {


        try {
            activity.unregisterReceiver(receiver);
            SdkCenterManger.getInstance().DoRelease(activity);


            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
            editor.putString("3k_uid", "");
            editor.commit();

        } catch (Exception e) {

        }
    }

    @Override
    public String getChannelID() {
        return "3k";
    }

    @Override
    public void submitExtendData(Activity context, CommonSdkExtendData data) {
        if (!TextUtils.isEmpty(uid))
            new Thread(new ExtendDataSubmitter(this, data, context)).start();
    }

    @Override
    public void roleCreate(Activity context, CommonSdkExtendData data) {
        RoleData roleData = new RoleData();
        roleData.setRoleId(data.getRoleId());
        roleData.setRoleName(data.getRoleName());
        roleData.setRoleLevel(data.getRoleLevel());
        roleData.setServerId(data.getServceId());
        roleData.setServerName(data.getServceName());
        roleData.setUserMoney(data.getUserMoney());
        roleData.setVipLevel(data.getVipLevel());
        SdkCenterManger.getInstance().sendExtendDataRoleCreate(context, roleData);
        Logger.d("******kkk role create******");
    }

    @Override
    public void roleLevelUpdate(Activity context, CommonSdkExtendData data) {
    }


    private class ChangeUserReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("cn.draritro.change.user")) {
                Logger.d("ChangeUserRevice");
                callBack.ReloginOnFinish("切换成功", 0);
            } else if (action.equals("cn.draritro.sdk.pay.action") && !(KkkCommonSdk.this instanceof BaiduCpsImpl)) { // 百度CPS由自己的广播接收者上报支付结果
                if (intent.getIntExtra("result", -1) == 0) {
                    callBack.chargeOnFinish("充值完成", 0);
                } else {
                    callBack.chargeOnFinish("充值未完成", -1);
                }
            }

        }

    }

    @Override
    public String getVersionName() {
        return "4.2";
    }

    @Override
    public String getUserId() {
        return CommonBackLoginInfo.getInstance().userId;
    }

    public static int getUserAge() {
        return SdkCenterManger.getInstance().getUserAge();
    }

    @Override
    public void initPluginInAppcation(Application context, Context plugContext) {

    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo payinfo, Activity activity) {
        return null;
    }

}
