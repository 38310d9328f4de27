/*
 * Adapts HunanTVSDK to CommonInterface. init reads the app id and key through PhoneInfoUtil,
 * starts the SDK and reports success at once. login hands a MangoLoginCallback to the SDK, and on
 * success that callback calls handleLoginSuccess, which stores the account, nickname and uuid.
 * charge sends those stored values together with the app id and key. It therefore needs init to
 * have run, and it needs an earlier login for the user fields. Login and pay results go to
 * ImplCallback, while callBack hears only about init.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;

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

import com.hunantv.imgo.activity.sdk.HunanTVSDK;
import com.hunantv.imgo.activity.sdk.bean.PaymentInfo;
import com.hunantv.imgo.activity.sdk.bean.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class MangoSdkImpl implements CommonInterface {
    private CommonSdkCallBack callBack;
    /**
     * handleLoginSuccess fills this, and each charge sends it. It is empty before any login.
     */
    private String loginAccount = "";
    private String nickname = "";
    /**
     * Stays null until handleLoginSuccess sets it from the user's uuid.
     */
    private String userId;
    private Activity activity;

    /**
     * Set in init and sent with each charge.
     */
    private String appId = "";
    private String appKey = "";
    protected ImplCallback callback;

    @Override
    public void init(Activity activity, CommonSdkInitInfo info, CommonSdkCallBack callBack, ImplCallback callback) {
        this.activity = activity;
        this.callBack = callBack;
        this.callback = callback;
        appId = PhoneInfoUtil.getAppIdSting(activity);
        appKey = PhoneInfoUtil.getAppkey(activity);

        sdk = HunanTVSDK.getInstance();
        sdk.init(activity, appId, appKey);
        callBack.initOnFinish("初始化成功", 0);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo info) {
        this.activity = activity;
        sdk.login(activity, new MangoLoginCallback(this));
    }

    final void handleLoginSuccess(UserInfo userInfo) {
        loginAccount = userInfo.getLoginaccount();
        nickname = userInfo.getNickname();
        userId = userInfo.getUuid();
        JSONObject extension = new JSONObject();
        try {
            extension.put("uuid", userInfo.getUuid());
            extension.put("ticket", userInfo.getTicket());
            // The uuid is passed as both user id and user name. If either put throws, the error is
            // only printed and no login result is reported.
            callback.onLoginSuccess(userId, userId, extension, null, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Assigned in init, so any method that uses it needs init to have run first.
     */
    private HunanTVSDK sdk;

    @Override
    public void charge(Activity activity, CommonSdkChargeInfo info) {
        this.activity = activity;
        PaymentInfo paymentInfo = new PaymentInfo();
        // Unlike the LB and Letv adapters, the amount is sent as it is, without dividing by 100.
        paymentInfo.setMoney(String.valueOf(info.getAmount()));
        paymentInfo.setProductName(info.getProductName());
        paymentInfo.setProductId(info.getProductId());
        paymentInfo.setUserId(userId);
        paymentInfo.setAppId(appId);
        paymentInfo.setAppKey(appKey);
        paymentInfo.setExt(info.getCallBackInfo());
        paymentInfo.setZoneName(info.getServerName());
        paymentInfo.setZone_id(info.getServerId());
        paymentInfo.setLoginAccount(loginAccount);
        paymentInfo.setNickname(nickname);

        // Each charge creates a new MangoPayCallback, and the result arrives there.
        sdk.pay(activity, paymentInfo, new MangoPayCallback(this));

    }

    @Override
    public boolean showExitView(Activity activity) {
        this.activity = activity;
        // Returns true without showing any view or calling exitViewOnFinish, while hasExitView
        // returns false.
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
    public void reLogin(Activity activity, CommonSdkLoginInfo info) {
        this.activity = activity;
        // No callback object is passed in this call, so the switch result does not go through a
        // new MangoLoginCallback here.
        sdk.switchAccount(activity);
    }

    @Override
    public boolean showPersonView(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void controlFlow(Activity activity, boolean a) {
        this.activity = activity;
        // true calls the SDK's resume hook and false calls its pause hook.
        if (a) {//控制流程
            sdk.onResume(activity);
        } else {
            sdk.onPause(activity);
        }
    }

    @Override
    public void DoRelease(Activity activity) {
        sdk.onDestory(activity);
    }

    public void submitExtendData(Activity activity, CommonSdkExtendData comInfo) {

    }

    @Override
    public String getUserId() {
        // Returns the userId of the shared CommonBackLoginInfo, not the uuid stored in this
        // class's userId field.
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo info, Activity activity) {
        return null;
    }


    @Override
    public String getVersionName() {
        final String versionName = "1.2.0";
        return versionName;
    }

    @Override
    public String getChannelID() {
        return "mango";
    }

    @Override
    public boolean hasExitView() {
        return false;
    }
}
