/*
 * Implements the common SDK interface, activity lifecycle and role reporting on top of the
 * SGGameProxy singleton. init builds an SGGameConfig from the app id and key and starts the proxy,
 * and InitResultCallback then sets initialized, which login, charge and initGameServer require.
 * Login results come through SandglassUserListener to the game, which answers through
 * loginHandler; LoginHandler then stores userId, registers it with the proxy and starts the game
 * server. reLogin alternates between a logout or change-account step and a login step, tracked by
 * reLoginStep.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.draritro.commonsdk.api.ActivityCycle;
import cn.draritro.commonsdk.api.CommonInterface;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.IRoleDataAnaly;
import cn.draritro.commonsdk.api.ImplCallback;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.entry.ResultInfo;
import cn.draritro.commonsdk.util.LoginHelper;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.sandglass.game.SGGameProxy;
import com.sandglass.game.interf.SGUserListenerInf;
import com.sandglass.game.model.SGGameConfig;

import java.util.HashMap;

/**
 * 林游SDK
 *
 */
public class SandglassSdk implements ActivityCycle, CommonInterface, IRoleDataAnaly {
    LoginHelper loginHelper = null;// 登陆帮助类
    private String appId;
    String appKey;
    Activity activity;
    protected ImplCallback callback;
    CommonSdkCallBack sdkCallBack;
    /**
     * Written only by InitResultCallback; false until the proxy reports a successful init.
     */
    boolean initialized;// 是否初始化
    /**
     * Set by SandglassUserListener.onLogout and consumed by the next onLogin, which then reports
     * the login as an account change.
     */
    boolean isChangingUser = false;
    /**
     * Filled by LoginHandler after the game confirms login; submitExtendData sends nothing while
     * it is empty.
     */
    String userId;

    /**
     * Built with the instance, so the handler is bound to the Looper of the thread that constructs
     * SandglassSdk.
     */
    Handler loginHandler = new LoginHandler(this);


    private int reLoginStep = 0;// 切换账号 第一次是logout 第二次走登陆

    public SandglassSdk() {
        appId = "";
        appKey = "";
        initialized = false;
        userId = null;
    }

    // 初始化
    @Override
    public void init(Activity activity2, CommonSdkInitInfo initInfo,
                     CommonSdkCallBack sdkCallBack, ImplCallback callback) {
        this.activity = activity2;
        this.sdkCallBack = sdkCallBack;
        this.callback = callback;

        appId = PhoneInfoUtil.getAppIdSting(activity);
        appKey = PhoneInfoUtil.getAppkey(activity);

        SGGameConfig config = new SGGameConfig();
        // Debug mode picks the test server URL and location, release mode the production ones.
        if (initInfo.isDebug()) {
            serverUrl = "http://dev.g.platform.example/api/index";
            config.setDebugState(true);
            config.setLocation("test");
        } else {
            serverUrl = "http://g.linnyou.com/api/index";
            config.setDebugState(false);
            config.setLocation("cn");
        }


        config.setorientation(2);
        config.setAdvertiseId("");
        config.setProductId(appId);//产品id
        config.setSignKey(appKey);
        config.setChannelParameter(new Bundle());

        // initWithConfig answers through InitResultCallback; the user listener is registered
        // before any login can start, since login waits for initialized.
        SGGameProxy.instance().initWithConfig(activity, config, new InitResultCallback(this));
        SGGameProxy.instance().setUserListener(activity, userListener);
        SGGameProxy.instance().applicationInit(activity);
        SGGameProxy.instance().onCreate(activity);
    }

    /**
     * Called by LoginHandler after a confirmed login; asks the proxy to set up server "s1", with
     * the result going to ServerInitCallback.
     */
    public void initGameServer() {
        if (!initialized) {
            Log.e("commonsdk", "初始化失败,停止操作");
            return;
        }
        SGGameProxy.instance().initServer(activity, "s1", new ServerInitCallback(this));
    }

    // 登录
    @Override
    public void login(Activity activity2, CommonSdkLoginInfo loginInfo) {
        this.activity = activity2;
        if (!initialized) {
            Log.e("commonsdk", "初始化失败,停止操作");
            return;
        }
        // No per-call callback is given; the result reaches the userListener registered in init.
        SGGameProxy.instance().login(activity, null);

    }

    //支付
    @Override
    public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
        if (!initialized) {
            Log.e("commonsdk", "初始化失败,停止操作");
            return;
        }
        this.activity = activity;
        // Exactly 0 takes the unfixed path; any other amount is sent as a fixed payment.
        if (chargeInfo.getAmount() == 0) {// 不定额
            payUnfixed(chargeInfo);
        } else {// 定额
            payFixed(chargeInfo);
        }
    }

    //定额支付
    public void payFixed(CommonSdkChargeInfo chargeInfo) {
        // The amount is passed unchanged with a count of 1, and the result goes to
        // FixedPayCallback.
        SGGameProxy.instance().payFixed(activity, chargeInfo.getProductName(), chargeInfo.getProductId(), chargeInfo.getAmount(),
                1, chargeInfo.getCallBackInfo(), new FixedPayCallback(this));
    }

    //非定额支付
    public void payUnfixed(CommonSdkChargeInfo chargeInfo) {
        SGGameProxy.instance().payUnFixed(activity, chargeInfo.getProductName(), chargeInfo.getProductId(), chargeInfo.getAmount(),
                1, chargeInfo.getCallBackInfo(), new UnfixedPayCallback(this));
    }

    // 退出
    @Override
    public boolean showExitView(Activity activity2) {
        this.activity = activity2;
        // The exit outcome reaches the game through SandglassExitCallback, not the return value.
        SGGameProxy.instance().exit(activity, new SandglassExitCallback(this));
        return true;
    }

    // 实名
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

    // 自己控制悬浮按钮
    @Override
    public void controlFlow(Activity activity, boolean isShow) {
        this.activity = activity;
    }

    // 资源回收
    @Override
    public void DoRelease(Activity activity2) {

        this.activity = activity2;
        SGGameProxy.instance().onDestroy(activity);
    }

    @Override
    public void submitExtendData(Activity activity2, CommonSdkExtendData submitInfo) {
        this.activity = activity2;
        // Role data goes out only after LoginHandler has stored a user id.
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        HashMap<String, String> mapValues = new HashMap<String, String>();
        mapValues.put("roleId", submitInfo.getRoleId());
        mapValues.put("roleName", submitInfo.getRoleName());
        mapValues.put("roleLevel", submitInfo.getRoleLevel());
        mapValues.put("zoneId", submitInfo.getServceId());
        mapValues.put("zoneName", submitInfo.getServceName());

        SGGameProxy.instance().submitExtendData(activity, mapValues);
    }


    /**
     * optTag is sent as text: roleCreate passes 4 and roleLevelUpdate passes 3.
     */
    public void reportRoleOpt(CommonSdkExtendData submitInfo, int optTag) {
        SGGameProxy.instance().reportOptData(activity, submitInfo.getRoleName(), submitInfo.getRoleId(), submitInfo.getRoleLevel(), optTag + "", "", "", new ReportDataCallback(this));

    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo getOderIdInfo, Activity activity) {

        return null;
    }

    @Override
    public void onStart(Activity activity) {
        SGGameProxy.instance().onStart(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        SGGameProxy.instance().onRestart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        SGGameProxy.instance().onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        SGGameProxy.instance().onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {

        SGGameProxy.instance().onStop(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode,
                                 int resultCode, Intent data) {
        SGGameProxy.instance().onActivityResult(activity, requestCode, resultCode, data);
    }


    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        SGGameProxy.instance().onNewIntent(intent);
    }


    String serverUrl = "";

    @Override
    public void roleCreate(Activity activity, CommonSdkExtendData commonSdkExtendData) {
        // The role is created with the proxy, then reported separately with tag 4.
        SGGameProxy.instance().createRole(activity, commonSdkExtendData.getRoleName(), "", "", new RoleCreateCallback(this));
        reportRoleOpt(commonSdkExtendData, 4);
    }

    @Override
    public void roleLevelUpdate(Activity activity, CommonSdkExtendData commonSdkExtendData) {
        SGGameProxy.instance().upgradeRole(activity, commonSdkExtendData.getRoleName(), commonSdkExtendData.getRoleLevel(), "", "extendStr", new RoleUpgradeCallback(this));
        reportRoleOpt(commonSdkExtendData, 3);
    }

    @Override
    public String getUserId() {
        return CommonBackLoginInfo.getInstance().userId;

    }


    @Override
    public String getVersionName() {
        return "1.5.4";
    }

    @Override
    public String getChannelID() {
        return "linyou";
    }

    @Override
    public boolean hasExitView() {
        // Uses the last stored activity, first set in init.
        return SGGameProxy.instance().has3rdExitView(activity);
    }

    @Override
    public void setDebug(boolean isDebug) {

    }


    /**
     * Built with the instance and registered with the proxy in init.
     */
    private SGUserListenerInf userListener = new SandglassUserListener(this);

    @Override
    public void reLogin(Activity activity2,
                        final CommonSdkLoginInfo loginInfo) {
        this.activity = activity2;
        Log.e("commonsdk", "reLogin");
        // First call hides the float menu and either changes account or logs out, whichever the
        // proxy supports; the logout result reaches SandglassUserListener.onLogout, which sets
        // isChangingUser. The second call does a plain login and resets the step to 0.
        if (reLoginStep == 0) {
            SGGameProxy.instance().hideFloatMenu(activity);
            if (SGGameProxy.instance().isSupportChangeAccount(activity, null)) {
                SGGameProxy.instance().changeAccount(activity, null);
                Log.e("commonsdk", "changeAccount");
            } else {
                SGGameProxy.instance().logout(activity, null);
                Log.e("commonsdk", "reLogin调用logout");
            }

            reLoginStep = 1;
        } else {
            Log.e("commonsdk", "reLogin.login");
            login(activity, loginInfo);
            reLoginStep = 0;
        }

    }

}
