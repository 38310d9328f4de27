package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.widget.Toast;

import cn.draritro.commonsdk.api.CommonInterface;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.IApplication;
import cn.draritro.commonsdk.api.IWelcome;
import cn.draritro.commonsdk.api.ImplCallback;
import cn.draritro.commonsdk.api.KKKCallback;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.entry.ResultInfo;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

public class XiaomiSdkImpl
        implements CommonInterface, IApplication, IWelcome {
    private Activity activity;
    protected ImplCallback callback;
    CommonSdkCallBack callBack;
    MiAccountInfo accountInfo;
    MiAppInfo appInfo;
    private OnLoginProcessListener loginListener = new XiaomiLoginListener(this);

    private OnPayProcessListener payListener = new XiaomiPayListener(this);

    Handler handler = new XiaomiResultHandler(this);

    public boolean hasExitView() {
        return true;
    }

    public boolean getAdult(Activity paramActivity) {
        this.activity = paramActivity;
        return false;
    }

    public void init(Activity paramActivity, CommonSdkInitInfo paramCommonSdkInitInfo, CommonSdkCallBack paramCommonSdkCallBack, ImplCallback paramImplCallback) {
        this.activity = paramActivity;
        this.callBack = paramCommonSdkCallBack;
        this.callback = paramImplCallback;
        paramCommonSdkCallBack.initOnFinish("初始化成功", 0);
    }

    public void initGamesApi(Application paramApplication) {
        this.appInfo = new MiAppInfo();
        String[] arrayOfString = PhoneInfoUtil.getKeyIdMi(paramApplication);
        if (arrayOfString == null) {
            this.callBack.initOnFinish("初始化失败", -1);
            return;
        }
        this.appInfo.setAppId(arrayOfString[0]);
        this.appInfo.setAppKey(arrayOfString[1]);
        MiCommplatform.Init(paramApplication, this.appInfo);
    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo paramCommonSdkChargeInfo, Activity paramActivity) {
        return null;
    }

    @Override
    public void initPluginInAppcation(Application paramApplication, Context paramContext) {
    }

    public void login(Activity paramActivity, CommonSdkLoginInfo paramCommonSdkLoginInfo) {
        this.activity = paramActivity;
        Logger.d("登陆");
        MiCommplatform.getInstance().miLogin(paramActivity, this.loginListener);
    }

    public void reLogin(Activity paramActivity, CommonSdkLoginInfo paramCommonSdkLoginInfo) {
        this.activity = paramActivity;
        login(paramActivity, paramCommonSdkLoginInfo);
    }

    public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
        MiBuyInfo buyInfo;
        String callback;
        this.activity = activity;
        buyInfo = new MiBuyInfo();
        buyInfo.setCpOrderId(chargeInfo.getOrderId());
        callback = chargeInfo.getCallBackInfo();
        if (!TextUtils.isEmpty(callback)) {
            buyInfo.setCpUserInfo(callback);
        }
        // amount arrives in fen, the Xiaomi SDK takes whole yuan
        buyInfo.setAmount(chargeInfo.getAmount() / 100);

        try {
            MiCommplatform.getInstance().miUniPay(this.activity, buyInfo, new XiaomiPayFinishListener(this));
        } catch (RemoteException localRemoteException) {
            localRemoteException.printStackTrace();
        }
    }

    public void controlFlow(Activity paramActivity, boolean paramBoolean) {
    }

    public String getUserId() {
        return CommonBackLoginInfo.getInstance().userId;
    }

    public boolean showPersonView(Activity paramActivity) {
        this.activity = paramActivity;
        Intent localIntent;
        if (MiCommplatform.getInstance().canOpenEntrancePage()) {
            localIntent = new Intent();
            localIntent.setAction("com.xiaomi.sdk.window.SHOW_ACTIVITY");
            paramActivity.startActivity(localIntent);
        } else {
            Toast.makeText(paramActivity, "入口不可用,请升级小米游戏安全插件到最新版本", Toast.LENGTH_SHORT).show();
        }
        return true;

    }

    @Override
    public boolean showExitView(Activity paramActivity) {
        MiCommplatform.getInstance().miAppExit(paramActivity, new XiaomiExitListener(this));
        return true;
    }

    void notifyLoginFailed() {
        this.callback.onLoginFail(-1);
    }

    @Override
    public void DoRelease(Activity paramActivity) {
    }

    @Override
    public String getVersionName() {
        return "1.5.1_10952";
    }

    public void initWelcomeActivity(Activity paramActivity, KKKCallback paramKKKCallback) {
        MiCommplatform.getInstance().checkBonus(paramActivity, new BonusListener(this, paramKKKCallback));
    }

    @Override
    public void submitExtendData(Activity paramActivity, CommonSdkExtendData paramCommonSdkExtendData) {
    }

    @Override
    public void setDebug(boolean paramBoolean) {
    }

    @Override
    public String getChannelID() {
        return "mi";
    }


}
