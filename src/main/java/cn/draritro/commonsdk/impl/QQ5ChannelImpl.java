/*
 * Adapts the QQ5Sdk singleton to the common SDK interface. init must come first: it stores the
 * activity and both callback objects, which every later callback reaches through this instance.
 * Initialisation counts as finished only when SplashDismissHandler sees the splash close. Login
 * and account switching share one lazily created QQ5LoginCallback. Pay, exit and level results
 * arrive on small callback classes that hold this instance. Role data is forwarded on a separate
 * thread, and only once CommonBackLoginInfo holds a user id.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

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
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.qq5sdk.api.LoginCallBack;
import com.qq5sdk.api.QQ5Sdk;

import org.json.JSONObject;

public class QQ5ChannelImpl implements ActivityCycle, CommonInterface,
        IRoleDataAnaly {

    /**
     * The last activity passed to any entry method; the inner login callback reads it to look up
     * the app id.
     */
    private Activity activity;
    /**
     * Set in init and read by QQ5LoginCallback and QQ5PayCallback to report login and pay results;
     * it is null until init runs.
     */
    protected ImplCallback implCallback;
    /**
     * Set in init; SplashDismissHandler uses it to report init completion and QQ5ExitCallback uses
     * it to report exit.
     */
    CommonSdkCallBack callBack;

    @Override
    public void init(Activity activity, CommonSdkInitInfo info,
                     CommonSdkCallBack callBack, ImplCallback implCallback) {
        this.activity = activity;
        this.callBack = callBack;
        this.implCallback = implCallback;
        // 2: 横屏, 1: 竖屏
        int orientation = info.isLandScape() ? 2 : 1;
        // The app id is turned into text by concatenating it with an empty string. Init completion
        // is not reported here but by SplashDismissHandler.onDismiss.
        QQ5Sdk.getInstance().init(activity, orientation,
                PhoneInfoUtil.getAppId(activity) + "",
                PhoneInfoUtil.getAppkey(activity), false,
                new SplashDismissHandler(this));

        // SDK debug output is always turned off; setDebug below is empty and cannot change this.
        QQ5Sdk.getInstance().setDebugEnabled(false);
    }

    /**
     * Created on first use and reused by login and SwitchAccountCallback2, so every login hands
     * the SDK the same callback instance.
     */
    QQ5LoginCallback loginCallback = null;

    @Override
    public void login(Activity activity, CommonSdkLoginInfo info) {
        this.activity = activity;
        if (loginCallback == null) {
            loginCallback = new QQ5LoginCallback();
        }
        QQ5Sdk.getInstance().login(activity, loginCallback);

    }

    @Override
    public void charge(Activity activity, CommonSdkChargeInfo info) {
        this.activity = activity;
        // The amount is divided by 100 before being sent as text, so 600 is sent as "6"; the
        // charge mount is sent as its own text value.
        QQ5Sdk.getInstance().onPay(activity, info.getOrderId(),
                info.getChargeMount() + "", info.getProductName(),
                (info.getAmount() / 100) + "", info.getCallBackInfo(),
                new QQ5PayCallback(this));
    }

    @Override
    public boolean showExitView(Activity activity) {
        this.activity = activity;
        // Exit is confirmed only through QQ5ExitCallback. The method returns true on every call,
        // matching hasExitView.
        QQ5Sdk.getInstance().handleBackAction(activity,
                new QQ5ExitCallback(this));
        return true;
    }

    @Override
    public boolean getAdult(Activity activity) {
        this.activity = activity;
        // Always reports not adult, whatever the activity.
        return false;
    }

    @Override
    public void setDebug(boolean debuggable) {
    }

    @Override
    public void reLogin(Activity activity,
            final CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // Once the SDK finishes the switch, SwitchAccountCallback2 logs in again with the activity
        // given here; loginInfo is not used.
        QQ5Sdk.getInstance().switchAccount(activity, new SwitchAccountCallback2(this, activity));

    }

    @Override
    public boolean showPersonView(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void controlFlow(Activity activity, boolean showFlow) {
        this.activity = activity;

    }

    @Override
    public void DoRelease(Activity activity) {
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onRestart(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onStop(Activity activity) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode,
            int resultCode, Intent data) {
        // Passes requestCode, resultCode and data to the SDK unchanged; the activity argument is
        // not forwarded.
        QQ5Sdk.getInstance().handlerActivityResult(requestCode, resultCode,
                data);
    }

    @Override
    public void onNewIntent(Activity activity, Intent data) {

    }

    /**
     * The data is sent on a new thread for each call, because EnterGameTask calls Looper.prepare,
     * which needs a thread that has no Looper yet.
     */
    @Override
    public void submitExtendData(final Activity activity,
            final CommonSdkExtendData extendData) {
        // The login state is read from the shared CommonBackLoginInfo singleton, not from any
        // field of this instance.
        String userId = CommonBackLoginInfo.getInstance().userId;
        // 当前是用户未登录状态
        if (TextUtils.isEmpty(userId)) {
            // A null or empty user id means no one is logged in, so no role data is sent.
            return;
        }
        // 当前是用户已登录状态
        new Thread(new EnterGameTask(this, extendData)).start();

    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo payParams, Activity activity) {
        // This channel builds no order id and always returns null.
        return null;
    }

    @Override
    public String getUserId() {
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public void roleCreate(Activity activity, CommonSdkExtendData extendData) {

    }

    @Override
    public void roleLevelUpdate(Activity activity,
            CommonSdkExtendData extendData) {
        // Only role name and level are sent, and UpdateLevelCallback ignores both outcomes.
        QQ5Sdk.getInstance().updateLevel(extendData.getRoleName(),
                extendData.getRoleLevel(), new UpdateLevelCallback(this));
    }

    @Override
    public String getVersionName() {
        return "1.1.0";
    }

    @Override
    public String getChannelID() {
        // Fixed identifier for this channel.
        return "szmy";
    }

    @Override
    public boolean hasExitView() {
        // True, matching showExitView, which always hands back handling to the SDK.
        return true;
    }

    /**
     * An inner class, so it reads the outer activity and implCallback when the callback fires.
     * Login failure and the SDK's exit event both report -1.
     */
    class QQ5LoginCallback implements
            LoginCallBack {
        @Override
        public void success(String uId, String userName, String token) {
            // The JSON carries the app id as text, the user id and the token.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("appid", PhoneInfoUtil.getAppId(activity) + "");
                jsonObject.put("userid", uId);
                jsonObject.put("token", token);
            } catch (Exception e) {
            }
            // A failed put is swallowed above, so success is still reported with whatever fields
            // were added.
            implCallback.onLoginSuccess(uId, userName, jsonObject, null, null);

        }

        @Override
        public void failed(String msg) {
            implCallback.onLoginFail(-1);
        }

        @Override
        public void exit() {
            implCallback.onLoginFail(-1);
        }

    };

}
