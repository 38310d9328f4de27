/*
 * Implements the common SDK contract for the Xiaomi game center. init stores the activity and both
 * callbacks and reports success at once, while initGamesApi reads the app id and key and
 * initialises the Xiaomi platform. login and charge pass listeners that post message codes to the
 * handler field, and its XiaomiResultHandler then calls the ImplCallback or the CommonSdkCallBack.
 * The accountInfo, appInfo and both callback fields are shared with those listener classes, so
 * init must run before any result arrives.
 */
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
    /**
     * The two callbacks differ only by case: callback gets login and pay results, and callBack
     * gets init, logout and exit results.
     */
    protected ImplCallback callback;
    CommonSdkCallBack callBack;
    /**
     * Set by XiaomiLoginListener on a code 0 login and read by the handler when message 10000
     * arrives.
     */
    MiAccountInfo accountInfo;
    MiAppInfo appInfo;
    /**
     * Created once per instance and reused by every login call.
     */
    private OnLoginProcessListener loginListener = new XiaomiLoginListener(this);

    private OnPayProcessListener payListener = new XiaomiPayListener(this);

    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * creates this object, and that thread must have one.
     */
    Handler handler = new XiaomiResultHandler(this);

    public boolean hasExitView() {
        return true;
    }

    /**
     * Only records the activity; the result is always false.
     */
    public boolean getAdult(Activity activity) {
        this.activity = activity;
        return false;
    }

    public void init(Activity activity, CommonSdkInitInfo info, CommonSdkCallBack callBack, ImplCallback implCallback) {
        this.activity = activity;
        this.callBack = callBack;
        this.callback = implCallback;
        // Reports success at once; the Xiaomi platform itself is initialised separately in
        // initGamesApi.
        callBack.initOnFinish("初始化成功", 0);
    }

    /**
     * Expects getKeyIdMi to give the app id at index 0 and the app key at index 1. The null case
     * reports failure through callBack, which only init sets, so init must have run first.
     */
    public void initGamesApi(Application application) {
        this.appInfo = new MiAppInfo();
        String[] keyIds = PhoneInfoUtil.getKeyIdMi(application);
        if (keyIds == null) {
            this.callBack.initOnFinish("初始化失败", -1);
            return;
        }
        this.appInfo.setAppId(keyIds[0]);
        this.appInfo.setAppKey(keyIds[1]);
        MiCommplatform.Init(application, this.appInfo);
    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
        return null;
    }

    @Override
    public void initPluginInAppcation(Application application, Context context) {
    }

    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        Logger.d("登陆");
        // The result arrives later in loginListener, which reports it through the handler.
        MiCommplatform.getInstance().miLogin(activity, this.loginListener);
    }

    /**
     * Behaves exactly like login.
     */
    public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        login(activity, loginInfo);
    }

    public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
        MiBuyInfo buyInfo;
        String callback;
        this.activity = activity;
        buyInfo = new MiBuyInfo();
        buyInfo.setCpOrderId(chargeInfo.getOrderId());
        callback = chargeInfo.getCallBackInfo();
        // The callback info is attached as CP user info only when it is not empty.
        if (!TextUtils.isEmpty(callback)) {
            buyInfo.setCpUserInfo(callback);
        }
        // amount arrives in fen, the Xiaomi SDK takes whole yuan
        buyInfo.setAmount(chargeInfo.getAmount() / 100);

        try {
            MiCommplatform.getInstance().miUniPay(this.activity, buyInfo, new XiaomiPayFinishListener(this));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void controlFlow(Activity activity, boolean open) {
    }

    /**
     * Reads the id from the shared CommonBackLoginInfo singleton, not from accountInfo.
     */
    public String getUserId() {
        return CommonBackLoginInfo.getInstance().userId;
    }

    public boolean showPersonView(Activity activity) {
        this.activity = activity;
        Intent intent;
        // Opens the Xiaomi entrance page through an implicit intent action when the platform
        // allows it, or shows an upgrade toast otherwise. Either way the method returns true.
        if (MiCommplatform.getInstance().canOpenEntrancePage()) {
            intent = new Intent();
            intent.setAction("com.xiaomi.sdk.window.SHOW_ACTIVITY");
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "入口不可用,请升级小米游戏安全插件到最新版本", Toast.LENGTH_SHORT).show();
        }
        return true;

    }

    @Override
    public boolean showExitView(Activity activity) {
        // The result arrives in XiaomiExitListener, which acts only on exit code 10001.
        MiCommplatform.getInstance().miAppExit(activity, new XiaomiExitListener(this));
        return true;
    }

    /**
     * Shared by the login listener and the handler for every failed login path, always with code
     * -1.
     */
    void notifyLoginFailed() {
        this.callback.onLoginFail(-1);
    }

    @Override
    public void DoRelease(Activity activity) {
    }

    @Override
    public String getVersionName() {
        return "1.5.1_10952";
    }

    public void initWelcomeActivity(Activity activity, KKKCallback callback) {
        // BonusListener completes the callback once the bonus check returns, whatever the outcome.
        MiCommplatform.getInstance().checkBonus(activity, new BonusListener(this, callback));
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
    }

    @Override
    public void setDebug(boolean debug) {
    }

    @Override
    public String getChannelID() {
        return "mi";
    }


}
