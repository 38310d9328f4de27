/*
 * Adapts the YSDK QQ/WX login and payment SDK to the common SDK interfaces, and forwards Activity
 * lifecycle events to YSDKApi and StatService. init reads ysdkconf.ini, registers YsdkCallback as
 * the user and crash listener, and reports completion. login shows a QQLoginDialog, and
 * loginWithPlatform starts a QQ or WX login. YSDK's answer arrives in YsdkCallback.OnLoginNotify,
 * which fills userInfo and loginJson and hands them to the ImplCallback through
 * notifyLoginSuccess. Payment runs getOderId first, which sets pay3kEnabled and requests an order
 * from the callback; charge then goes either through KkkSdkLauncher or through YSDKApi.recharge,
 * whose result arrives in OnPayNotify. userInfo, loginType and the login type saved in
 * SharedPreferences form the shared login state, and logoutYsdk clears all three.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.draritro.commonsdk.api.ActivityCycle;
import cn.draritro.commonsdk.api.CommonInterface;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.IDataShare;
import cn.draritro.commonsdk.api.ImplCallback;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.entry.QQuserInfo;
import cn.draritro.commonsdk.entry.ResultInfo;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.commonsdk.util.QQLoginDialog;

import com.tencent.stat.StatConfig;
import com.tencent.stat.StatReportStrategy;
import com.tencent.stat.StatService;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class YsdkImpl implements ActivityCycle, CommonInterface, IDataShare {
    String loginType;
    QQLoginDialog loginDialog;
    protected Activity activity;
    protected int channelId = 0;
    QQuserInfo userInfo;
    /**
     * Exchange rate from the last charge call; OnPayNotify divides the paid amount by it, so
     * charge must run before a payment result arrives.
     */
    private int rate;
    /**
     * Set only by getOderId for the qq3k channel; charge sends the payment to KkkSdkLauncher when
     * it is true and the device has parms.
     */
    private boolean pay3kEnabled = false;
    private String orderId;
    /**
     * When true and a user is held, login shows the auto-login view instead of the full dialog;
     * init and a successful login set it, login without a user and logoutYsdk clear it.
     */
    boolean autoLoginEnabled;
    /**
     * Set by the first login call and never cleared in this class; while false, OnLoginNotify
     * holds back the success callback.
     */
    private boolean loginRequested;
    /**
     * Guards notifyLoginSuccess so the callback fires once per login or reLogin call.
     */
    private boolean loginNotified;
    boolean parmsInit = false;
    JSONObject loginJson = null;
    ImplCallback callback;
    private String qqAppId;
    /**
     * test, online or null, as read by loadConfigIni; sent as type in the login, order and pay
     * JSON.
     */
    String environment = null;
    boolean loginFlag = false;
    private CommonSdkInitInfo initInfo;
    CommonSdkCallBack sdkCallBack;
    /**
     * Receives the numeric messages 1, 9000 and 9001 posted from YsdkCallback.
     */
    Handler handler = new MessageHandler(this);

    public YsdkImpl() {

    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo commonSdkInitInfo, CommonSdkCallBack commonSdkCallBack, ImplCallback implCallback) {
        this.activity = activity;
        this.sdkCallBack = commonSdkCallBack;
        this.initInfo = commonSdkInitInfo;
        this.callback = implCallback;
        // resolveChannelId caches the platform channel id in channelId, so later calls reuse it
        // unless it came back 0.
        channelId = resolveChannelId(this.activity);
        userInfo = null;
        // Must precede any login, because qqAppId and environment come from this config; a missing
        // asset throws and aborts init.
        loadConfigIni(this.activity);
        YSDKApi.onCreate(this.activity);
        // Listeners are registered after onCreate and before handleIntent passes the launching
        // intent to YSDK.
        YSDKApi.setUserListener(new YsdkCallback());
        YSDKApi.setBuglyListener(new YsdkCallback());
        YSDKApi.handleIntent(this.activity.getIntent());
        configureStat(commonSdkInitInfo.isDebug());

        String appkey = PhoneInfoUtil.getAppkey(activity);
        StatConfig.setAppKey(this.activity, appkey);
        // A failure to start StatService is only logged, and init continues.
        try {
            StatService.startStatService(this.activity, appkey,
                    "2.0.0");
            Log.i("commonsdk", "MTA start success.");
        } catch (Exception e) {
            Log.e("commonsdk", "MTA start failed.");
        }


        // parmsInit keeps KkkSdkLauncher.init to a single call even if init runs again.
        if (PhoneInfoUtil.getHasParms(this.activity) && !parmsInit) {
            KkkSdkLauncher.init(this.activity, this.initInfo);
            parmsInit = true;

        }
        // autoLoginEnabled becomes true after init is reported; login still uses it only once a
        // saved type and userInfo both exist.
        this.sdkCallBack.initOnFinish("初始化成功", 0);
        autoLoginEnabled = true;

    }

    /**
     * Debug builds get verbose StatService logs and no automatic exception capture; release builds
     * reverse both and send reports on app launch.
     */
    private void configureStat(boolean debug) {
        if (debug) {
            StatConfig.setDebugEnable(true);
            StatConfig.setAutoExceptionCaught(false);
        } else {
            StatConfig.setDebugEnable(false);
            StatConfig.setAutoExceptionCaught(true);
            StatConfig.setStatSendStrategy(StatReportStrategy.APP_LAUNCH);
        }
    }


    /**
     * Each of the dialog's cancel, QQ, WX and dialog-callback listeners receives this instance;
     * the QQ and WX ones also receive the activity.
     */
    private void createLoginDialog(Activity activity) {
        loginDialog = new QQLoginDialog(activity);
        loginDialog.setOnCancelListener(new CancelListener(this));
        loginDialog.setQQloginListener(new QqLogoutClickListener(this, activity));
        loginDialog.setWXloginListener(new WechatLogoutClickListener(this, activity));
        loginDialog.setQQLoginDialogCallback(new LoginDialogCallback(this));

    }


    @Override
    public void DoRelease(Activity activity) {
        // Ends the userlogin event begun in OnLoginNotify with the same openid key, then drops the
        // user and dialog so the next login rebuilds the dialog.
        Logger.d("YSDKApi.onDestroy");
        YSDKApi.onDestroy(activity);

        if (userInfo != null && !TextUtils.isEmpty(userInfo.openid)) {
            try {
                StatService.trackCustomEndEvent(this.activity, "userlogout", new
                        String[]{userInfo.openid});
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        userInfo = null;
        if (loginDialog != null) {
            loginDialog.dismiss();
        }
        loginDialog = null;
    }


    @Override
    public void controlFlow(Activity activity, boolean isStart) {
        this.activity = activity;
    }

    @Override
    public boolean hasExitView() {
        return false;
    }

    @Override
    public boolean showExitView(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }

    @Override
    public boolean getAdult(Activity activity) {
        this.activity = activity;
        return false;
    }

    /**
     * 0 starts a QQ login and 1 a WX login, recording loginType first; any other value does
     * nothing and leaves loginType unchanged.
     */
    final void loginWithPlatform(int i, boolean offerWall) {
        switch (i) {
            case 0:
                loginType = "qq";
                YSDKApi.login(ePlatform.QQ);
                break;
            case 1:
                loginType = "wx";
                YSDKApi.login(ePlatform.WX);
                break;
            default:
                break;
        }
    }


    @Override
    public void login(final Activity activity, CommonSdkLoginInfo commonSdkLoginInfo) {
        this.activity = activity;
        Logger.d("登陆开始--");


        // Records that the game asked to log in, which lets OnLoginNotify send the success
        // callback; loginNotified is reset so this call gets its own notification.
        if (!loginRequested) loginRequested = true;
        loginNotified = false;

        // An empty saved type, which logoutYsdk writes, means there was no previous login and is
        // turned into null.
        loginType = getSavedLoginType();
        if (loginType.equals("")) {
            loginType = null;
        }
        Logger.d("最后一次登陆type为 " + loginType);

        if (loginDialog == null) {
            createLoginDialog(activity);
        }

        // The full dialog appears when there is no saved type or no user. With both and
        // autoLoginEnabled, the auto-login view labelled QQ or 微信 appears; with both and
        // autoLoginEnabled false, nothing is shown.
        if (loginType == null) {
            autoLoginEnabled = false;
            loginDialog.show();
            Logger.d("qqLoginDialog.show ");

        } else if (userInfo == null) {
            autoLoginEnabled = false;
            loginDialog.show();
            Logger.d("user is null, qqLoginDialog.show ");
        } else {

            if (autoLoginEnabled) {
                Logger.d("自动登录，弹出自动登录窗口");
                if (userInfo != null) {
                    Logger.d("user != null 弹出登录窗口 ");
                    if (loginType.equals("qq")) {
                        loginDialog.showAutoLogin("QQ");
                    } else {
                        loginDialog.showAutoLogin("微信");

                    }
                }
            }
        }

    }

    /**
     * Scans every line. A line containing QQ_APP_ID gives qqAppId from the text after the first
     * '=', so QQ_APP_ID=123 gives 123. The YSDK_URL line sets environment to test when it is
     * commented out with ';' and to online when active, and a later matching line wins.
     */
    private void loadConfigIni(Activity activity) {
        try {
            InputStream in = activity.getAssets().open("ysdkconf.ini");
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().contains("QQ_APP_ID"))
                    qqAppId = line.trim().split("=")[1];

                if (line.trim().equals(";YSDK_URL=https://ysdk.qq.com")) {
                    environment = "test";
                } else if (line.trim().equals("YSDK_URL=https://ysdk.qq.com")) {
                    environment = "online";
                }
            }
            Logger.d("ysdk的 appId = " + qqAppId);
            Logger.d("ysdk的环境是 " + environment);

            // Neither URL line matched; this is only logged, so environment stays null in the
            // later JSON.
            if (environment == null) {
                Log.e("commonsdk", "ysdkconf.ini 配置错误，请检查");
            }
        } catch (IOException e) {
            Log.e("commonsdk", "not find ysdkconf.ini on assets");
            // Rethrown unchecked, so a missing ysdkconf.ini stops init instead of letting it run
            // without an app id.
            throw new RuntimeException(e);
        }

    }

    /**
     * The login type is stored under key logintype in private prefs named userinfo; the value is
     * "" when never saved or after logout.
     */
    protected String getSavedLoginType() {
        SharedPreferences sp = activity.getSharedPreferences("userinfo", activity.MODE_PRIVATE);
        return sp.getString("logintype", "");
    }

    protected void saveLoginType(String type) {
        SharedPreferences sp = activity.getSharedPreferences("userinfo",
                activity.MODE_PRIVATE);
        SharedPreferences.Editor se = sp.edit();
        se.putString("logintype", type);
        // commit writes synchronously, so the cleared type is stored before logoutYsdk returns.
        se.commit();
    }

    @Override
    public void charge(final Activity activity, CommonSdkChargeInfo commonSdkChargeInfo) {
        this.activity = activity;

        // rate is kept for OnPayNotify, which uses it to turn the paid amount back into money.
        rate = commonSdkChargeInfo.getRate();
        orderId = commonSdkChargeInfo.getOrderId();
        Logger.d("is3kPay = " + pay3kEnabled + "  getHasParms="
                + PhoneInfoUtil.getHasParms(activity));
        // pay3kEnabled comes from the last getOderId call, so that call must precede charge for
        // the KkkSdkLauncher route to be taken.
        if (pay3kEnabled && (PhoneInfoUtil.getHasParms(activity))) {
            KkkSdkLauncher.pay(activity, commonSdkChargeInfo);
        } else {
            // Needs a drawable named pay_icon; its PNG bytes are passed to recharge as appResData.
            Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(),
                    activity.getResources().getIdentifier("pay_icon", "drawable",
                            activity.getPackageName()));
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] appResData = baos.toByteArray();
            if (appResData != null) {
                Log.d("commonsdk", "图片appResData != null");
            } else {
                Log.d("commonsdk", "图片appResData == null");
            }
            // offerId is amount divided by rate, so amount 600 with rate 10 gives "60".
            String offerId = "" + commonSdkChargeInfo.getAmount()
                    / commonSdkChargeInfo.getRate();
            String zoneId = PhoneInfoUtil.getSerVerId(activity);
            // extra data echoed back in the pay callback: callback info before "||", openid after
            String extraAttr = commonSdkChargeInfo.getCallBackInfo() + "||" + userInfo.openid;
            boolean isMappedZoneId = false;

            Logger.d("money = " + offerId);
            Logger.d("zoneId = " + zoneId);

            // A new YsdkCallback receives the result in OnPayNotify.
            YSDKApi.recharge(zoneId, offerId, isMappedZoneId, appResData, extraAttr,
                    new YsdkCallback());
        }

    }

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo) {
        this.activity = activity;
        loginNotified = false;
        logoutYsdk();
        login(activity, commonSdkLoginInfo);
    }

    @Override
    public void setDebug(boolean debug) {

    }

    //退出登陆
    public boolean logoutSuccess(Activity act) {
        // Always reports success; YSDKApi.logout itself runs only when a user is held.
        logoutYsdk();

        return true;
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode,
                                 int resultCode, Intent data) {
        Logger.d("YSDKApi.onActivityResult");
        YSDKApi.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        Logger.d("YSDKApi.onNewIntent");
        YSDKApi.handleIntent(intent);
    }

    @Override
    public void onResume(Activity activity) {
        Logger.d("YSDKApi.onResume");
        YSDKApi.onResume(activity);
        StatService.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        Logger.d("YSDKApi.onPause");
        YSDKApi.onPause(activity);
        StatService.onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        Logger.d("YSDKApi.onStop");
        YSDKApi.onStop(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        Logger.d("YSDKApi.onRestart");
        YSDKApi.onRestart(activity);
    }

    @Override
    public void onStart(Activity activity) {

    }

    /**
     * Builds the order request from userInfo and the charge data, sets pay3kEnabled for the qq3k
     * channel, and returns callback.getOrderId. Any exception while filling, including one from a
     * null userInfo, is printed, and the partly filled JSON is still sent.
     */
    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo chargeInfo, Activity act) {
        JSONObject json = new JSONObject();
        try {
            // Reads this.activity, not act, so an earlier call must already have set the activity.
            json.put("appid", "" + PhoneInfoUtil.getAppId(activity));
            json.put("openkey", userInfo.accessToken);
            json.put("openid", userInfo.openid);
            json.put("pf", userInfo.pf);
            json.put("type", environment);
            // saveNum is amount/100*rate, so amount 600 with rate 10 gives 60.
            json.put("saveNum", "" + chargeInfo.getAmount() / 100
                    * chargeInfo.getRate());
            json.put("zoneid", "" + PhoneInfoUtil.getServiceID(activity));
            // Only QQ logins send pay_token.
            if (userInfo.loginType.equals("qq")) {
                json.put("login_type", "qq");
                json.put("pay_token", userInfo.payToken);
            } else {
                json.put("login_type", "wx");
            }
            // For qq3k the route is asked of callback.getPayMethod. income_way 3k sets
            // pay3kEnabled; any other value keeps the channel name and adds pfkey. A null result
            // or a nonzero code leaves income_way as qq3k with no pfkey.
            if ("qq3k".equals(getChannelID())) {
                // Reset first, so a failed lookup or unparsable data leaves the YSDK route in
                // place.
                pay3kEnabled = false;
                json.put("income_way", getChannelID()); //默认是渠道
                HashMap<String, String> post_data = new HashMap<String, String>();
                post_data.put("user_id", chargeInfo.getUid());
                post_data.put("amount", "" + chargeInfo.getAmount());

                ResultInfo resultInfo = callback.getPayMethod(getChannelID(), post_data);
                if (resultInfo != null && resultInfo.code == 0) {
                    try {
                        Logger.d("payway:" + resultInfo.data);

                        JSONObject j = new JSONObject(resultInfo.data);
                        if (j.getString("income_way").equals("3k")) {
                            pay3kEnabled = true;
                        } else {
                            pay3kEnabled = false;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (pay3kEnabled) {
                        json.put("income_way", "3k");
                    } else {
                        json.put("income_way", getChannelID());
                        json.put("pfkey", userInfo.pkey);
                    }
                }
            } else {
                json.put("pfkey", userInfo.pkey);

            }

            json.put("sdk_type", "ysdk");


        } catch (Exception e) {
            e.printStackTrace();
        }


        return callback.getOrderId(json, chargeInfo);
    }


    @Override
    public String getVersionName() {
        return "1.3.6";
    }

    /**
     * Maps channel 33 to yaowanqq, 86 to chmsdk and any other id to null; it returns qq3k whenever
     * the device has parms, overriding both.
     */
    @Override
    public String getChannelID() {
        String channelId = null;
        this.channelId = resolveChannelId(activity);
        if (this.channelId == 33) {
            channelId = "yaowanqq";
        } else if (this.channelId == 86) {
            channelId = "chmsdk";
        }
        if (PhoneInfoUtil.getHasParms(activity)) {
            channelId = "qq3k";
        }
        return channelId;
    }

    @Override
    public String getUserId() {

        return CommonBackLoginInfo.getInstance().userId;
    }

    /**
     * Fetches only while channelId is 0, so a platform value of 0 is fetched again on every call.
     */
    private int resolveChannelId(Activity activity) {
        if (this.channelId == 0) {
            this.channelId = PhoneInfoUtil.getplatformChanleId(activity);
        }
        return channelId;
    }


    /**
     * One class serves as the user, pay and crash listener; a new instance is made for each
     * registration and each recharge, and all instances share the outer state.
     */
    class YsdkCallback implements UserListener, PayListener, BuglyListener {
        final YsdkImpl outer = YsdkImpl.this;

        /********************* UserListener *********************/
        @Override
        public void OnLoginNotify(UserLoginRet ret) {
            Log.d("commonsdk", "YSDKCallback.OnLoginNotify ret.flag=" + ret.flag);
            // Flag 0 with ret 0 is the success path; the listed error flags, 3100 and every other
            // flag all log the user out.
            switch (ret.flag) {
                case 0: {
                    if (ret.ret != 0) {
                        Log.d("commonsdk", "UserLogin error!!!");
                        logoutYsdk();
                    } else {
                        // An openid that differs from the held one means a different account, so
                        // the game is told to relogin and nothing here changes; the same openid
                        // only refreshes the tokens below.
                        if (userInfo == null) {
                            userInfo = new QQuserInfo();
                        } else if (!TextUtils.isEmpty(userInfo.openid)) {
                            if (userInfo.openid.equals(ret.open_id)) {
                                Logger.d("----------刷新票据，结果如下---------");
                                Logger.d("ret.tostring=" + ret.toString());
                            } else {
                                Log.d("commonsdk",
                                        "票据已刷新，当前的openid 与 自动验证票据返回的openid不一致，重新登录");
                                sdkCallBack.ReloginOnFinish("重新登录", 0);
                                return;
                            }

                        }

                        Log.d("commonsdk", "登陆成功");

                        // loginJson is rebuilt on each success; its appkey comes from getAppkey
                        // for platform 1 and from index 3 of getQQGameData for platform 2.
                        loginJson = new JSONObject();
                        YSDKApi.getLoginRecord(ret);
                        // QQ登录
                        if (ret.platform == 1) {
                            Logger.d("QQ登录成功");
                            userInfo.loginType = "qq";
                            loginType = "qq";
                            YSDKApi.queryUserInfo(ePlatform.QQ);
                            try {
                                loginJson.put("appkey", PhoneInfoUtil.getAppkey(activity));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else if (ret.platform == 2) {
                            Logger.d("微信登录成功");
                            userInfo.loginType = "wx";
                            loginType = "wx";

                            YSDKApi.queryUserInfo(ePlatform.WX);
                            try {
                                loginJson.put("appkey", PhoneInfoUtil.getQQGameData(activity)[3]);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                        // Tokens are copied for any platform, so a platform other than 1 or 2
                        // keeps whatever userInfo.loginType held before.
                        userInfo.accessToken = ret.getAccessToken();
                        userInfo.payToken = ret.getPayToken();
                        userInfo.pf = ret.pf;
                        userInfo.pkey = ret.pf_key;
                        userInfo.openid = ret.open_id;

                        try {
                            loginJson.put("appid", qqAppId);
                            loginJson.put("openid", userInfo.openid);
                            loginJson.put("openkey", userInfo.accessToken);
                            loginJson.put("platform_api_version", 2);
                            loginJson.put("type", environment);
                            loginJson.put("login_type", userInfo.loginType);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Begins the userlogin event keyed by openid; DoRelease ends it.
                        StatService.trackCustomBeginEvent(activity,
                                "userlogin", new String[]{userInfo.openid});

                        if (loginDialog != null && loginDialog.isShowing()) {
                            loginDialog.hide();
                        }

                        autoLoginEnabled = true;

                        // A login that YSDK completes before the game calls login is not reported;
                        // loginNotified stays false, so a later notifyLoginSuccess can still fire.
                        if (!loginRequested) {
                            Logger.d("没有调登录事件，就自动登录了，暂停登录回调");
                        } else {
                            notifyLoginSuccess();
                        }

                        CommonBackLoginInfo.getInstance().is_realname = 1;
                        JSONObject postData = new JSONObject();
                        try {
                            postData.put("user_id", ret.open_id);
                            postData.put("login_type", userInfo.loginType);
                            postData.put("openkey", ret.getAccessToken());
                            postData.put("pay_token", ret.getPayToken());
                            postData.put("pfkey", ret.pf_key);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // RefreshTokenTask runs on its own thread, with the token JSON under data
                        // and the openid under user_id.
                        HashMap<String, String> post_data = new HashMap<String, String>();
                        post_data.put("data", postData.toString());
                        post_data.put("user_id", ret.open_id);
                        Thread thread = new Thread(new RefreshTokenTask(this, post_data));
                        thread.start();
                        break;

                    }
                    break;
                }
                case 1001:
                case 1002:
                case 1003:
                case 2002:
                case 2003:
                case 2004: {
                    // These flags log the user out, report failure with -1 and start a
                    // CountdownTask thread.
                    Log.d("commonsdk", "微信 or qq 登陆异常");
                    logoutYsdk();
                    notifyLoginFail(-1);
                    Thread thread = new Thread(new CountdownTask(this));
                    thread.start();
                    break;
                }
                case 3100: {
                    // An invalid token logs the user out and posts message 1 without calling
                    // onLoginFail.
                    Log.d("commonsdk", "Login_TokenInvalid");
                    logoutYsdk();
                    handler.sendEmptyMessage(1);
                    break;
                }
                default: {
                    // Any other flag logs the user out, reports failure and posts message 1.
                    Log.d("commonsdk", "ysdk login default");
                    logoutYsdk();
                    notifyLoginFail(-1);
                    handler.sendEmptyMessage(1);
                    break;
                }
            }
        }

        @Override
        public void OnWakeupNotify(WakeupRet ret) {
            Logger.d("OnWakeupNotify");
            Logger.d(ret.toString() + ":flag:" + ret.flag);

            // Flag 3302 is ignored; every other wake-up flag asks the game to relogin with the
            // same message.
            if (3302 == ret.flag) {
            } else if (ret.flag == 3303) {
                sdkCallBack.ReloginOnFinish("切换账号", 0);

            } else if (ret.flag == 3301) {

                sdkCallBack.ReloginOnFinish("切换账号", 0);

            } else {
                sdkCallBack.ReloginOnFinish("切换账号", 0);

            }
        }

        @Override
        public void OnRelationNotify(UserRelationRet relationRet) {

            Logger.d("OnRelationNotify.relationRet = " + relationRet.toString());
        }

        @Override
        public String OnCrashExtMessageNotify() {
            // Returns extra crash text carrying the current time as yyyy-MM-dd hh:mm:ss, where hh
            // is the 12-hour field.
            Log.d("commonsdk",
                    (String.format(Locale.CHINA, "OnCrashExtMessageNotify called")));
            Date curDate = new Date();
            return "new Upload extra crashing message for bugly on "
                    + (new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(curDate));
        }

        @Override
        public byte[] OnCrashExtDataNotify() {
            return null;
        }

        /********************* PayListener *********************/
        @Override
        public void OnPayNotify(PayRet ret) {
            Logger.d("OnPayNotify ret = " + ret.toString());
            // ret 0 sends payState to the switch: -1, 1 and 2 post 9001, 0 builds the order
            // notice, and any other state does nothing.
            if (ret.ret == 0) {
                switch (ret.payState) {

                    case -1:
                    case 1:
                    case 2:
                        handler.sendEmptyMessage(9001);
                        break;
                    case 0:
                        // 支付成功
                        Logger.d("UnipayCallBack \n\nresultCode = 0\npayChannel = "
                                + ret.payChannel + "\npayState = " + ret.payState
                                + "\nproviderState = " + ret.provideState
                                + "\nsaveType = " + ret.extendInfo);
                        // ysdkExtInfo has each || turned into a comma and must then split into at
                        // least three parts: app id, order id and openid. With charge's extraAttr,
                        // callback info A||B and openid O give A,B,O. A comma inside any part
                        // shifts the fields, and fewer than three parts throws.
                        String newYsdkExtInfo = new String(ret.ysdkExtInfo).replace("||", ",");
                        Logger.d("newYsdkExtInfo=" + newYsdkExtInfo);
                        String[] strings = newYsdkExtInfo.split(",");
                        String appid = strings[0];
                        String orderid = strings[1];
                        String openIdFromPayOrder = strings[2];
                        Logger.d("payAppId=" + appid);
                        Logger.d("payOrder=" + orderid);
                        Logger.d("payOrderUserOpenId=" + openIdFromPayOrder);
                        JSONObject json = new JSONObject();
                        try {
                            json.put("resultCode", 0);
                            json.put("payChannel", ret.payChannel);
                            json.put("payState", ret.payState);
                            json.put("providerState", ret.provideState);
                            json.put("saveNum", ret.realSaveNum);
                            json.put("resultMsg", ret.msg);
                            json.put("extendInfo", ret.extendInfo);
                            json.put("order_id", orderid);
                            // Reverses the rate from charge, so realSaveNum 60 with rate 10 gives
                            // amount 6.
                            json.put("amount", ret.realSaveNum / rate);
                            json.put("appid", appid);
                            json.put("openkey", userInfo.accessToken);
                            json.put("openid", openIdFromPayOrder);
                            json.put("pf", userInfo.pf);
                            json.put("pfkey", userInfo.pkey);
                            json.put("type", environment);
                            json.put("sdk_type", "ysdk");

                            // pay_token is added only for platform 1, matching the QQ case in
                            // getOderId.
                            if (ret.platform == 1) {
                                json.put("login_type", "qq");
                                json.put("pay_token", userInfo.payToken);

                            } else {
                                json.put("login_type", "wx");

                            }

                            json.put("zoneid", PhoneInfoUtil.getServiceID(activity));
                            json.put("game_version", PhoneInfoUtil.getGameVersion(activity));
                            json.put("platform_version", getVersionName());
                            json.put("version", "4.5.1");
                            json.put("platform_api_version", "2");
                            json.put("income_way", getChannelID());
                            // The signed JSON from getPaySign replaces json; if a put throws
                            // first, the unsigned partial JSON is still passed to noticeOrder.
                            json = callback.getPaySign(json);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // 支付成功
                        handler.sendEmptyMessage(9000);
                        callback.noticeOrder(json);
                        break;

                    default:
                        break;
                }

            } else {
                // Every failure flag, including 4001 and 4002, ends in onPayFinish(-2); the flag
                // changes only the log line.
                switch (ret.flag) {
                    case 4001:
                        Logger.d("OnPayNotify 用户取消支付 = " + ret.toString());
                        break;
                    case 4002:
                        Logger.d("OnPayNotify 支付失败，参数错误 = " + ret.toString());
                        break;

                    default:
                        Logger.d("OnPayNotify 支付异常 = " + ret.toString());
                        break;
                }
                // 支付失败
                callback.onPayFinish(-2);
            }
        }

    }

    /**
     * Sends openid as both user id arguments along with loginJson, so userInfo must be set.
     */
    void notifyLoginSuccess() {
        if (loginNotified) {
            Logger.d("已通知登录，无须重复通知");
            return;
        }
        loginNotified = true;
        callback.onLoginSuccess(userInfo.openid, userInfo.openid, loginJson, null,
                null);
    }


    @Override
    public void submitExtendData(Activity activity,
                                 CommonSdkExtendData commonSdkExtendData) {

    }

    /**
     * YSDKApi.logout runs only when a user is held, but the user, loginType, saved type and
     * auto-login flag are cleared in every case.
     */
    final void logoutYsdk() {
        if (userInfo != null)
            YSDKApi.logout();
        userInfo = null;

        loginType = "";
        saveLoginType(loginType);

        Log.i("commonsdk", "YSDKApi.logout()");

        autoLoginEnabled = false;
    }

    /**
     * errorCode is not forwarded; onLoginFail always receives -1.
     */
    void notifyLoginFail(int errorCode) {
        callback.onLoginFail(-1);
    }

    @Override
    public HashMap<String, String> getDataMap(Activity act, String infoKey) {
        return null;
    }

    /**
     * Returns null when no user is held, otherwise the current token fields; a failing put is
     * ignored, and the JSON keeps the fields already added.
     */
    @Override
    public JSONObject getDataJson(Activity act, String infoKey) {
        JSONObject data = null;
        if (userInfo == null) {
            return data;
        }
        data = new JSONObject();
        try {
            data.put("openkey", userInfo.accessToken);
            data.put("pay_token", userInfo.payToken);
            data.put("openid", userInfo.openid);
            data.put("pf", userInfo.pf);
            data.put("pfkey", userInfo.pkey);
        } catch (Exception e) {

        }
        return data;
    }


}
