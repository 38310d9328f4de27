/*
 * Adapts the Zhangyue account, payment and game-event SDKs to the common SDK interfaces. init
 * reads the app id, store id and private key and reports success at once. login opens the account
 * dialog through AccountHelper; AccountProviderCallback then stores openId and starts
 * LoginVerifyTask, which calls back into showStartEvent. openId, appId, activity and callback are
 * package-visible so these helper classes can read and write them. Charges go to PayTask as a JSON
 * string, there is no exit view, and onResume sends a resume event once an open id is known.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ActivityCycle;
import cn.draritro.commonsdk.api.CommonInterface;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ImplCallback;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.entry.ResultInfo;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.zhangyue.game.ZyGameEventLocation;
import com.zhangyue.game.ZyGameManager;
import com.zhangyue.iReader.account.AccountHelper;
import com.zhangyue.pay.PayTask;

import org.json.JSONObject;

public class ZhangyueImpl implements ActivityCycle, CommonInterface {

    protected ImplCallback callback;
    Activity activity;
    /**
     * Set by AccountProviderCallback on successful authorization; until then it is null, which
     * suppresses resume events.
     */
    String openId;
    String appId = "";
    private String storeId = "";
    boolean needLoginDialog = true;//是否弹出登录对话框
    private String privateKey = "";
    private CommonSdkCallBack sdkCallBack;

    @Override
    public void init(Activity cocosActivity, CommonSdkInitInfo commonInitInfo, CommonSdkCallBack sdkCallBack, ImplCallback callBack) {
        this.activity = cocosActivity;
        this.sdkCallBack = sdkCallBack;
        this.callback = callBack;
        needLoginDialog = true;

        appId = PhoneInfoUtil.getAppIdSting(activity);
        storeId = PhoneInfoUtil.getAppkey(activity);
        privateKey = PhoneInfoUtil.getGamePrivateKey(activity);
        Logger.d("appId = " + appId);
        Logger.d("storeId = " + storeId);
        // init makes no SDK call, so success is reported synchronously; sdkCallBack must be
        // non-null.
        sdkCallBack.initOnFinish("初始化成功", 0);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo) {

        this.activity = activity;
        startAccountLogin(needLoginDialog);

    }

    private void startAccountLogin(boolean needDialog) {

        // A new AccountHelper and AccountProviderCallback are created for each login, both bound
        // to this instance.
        AccountHelper accountHelper = new AccountHelper(activity, appId, new AccountProviderCallback(this));
        accountHelper.getAccountWithDlg(activity, needDialog, privateKey);
        // Restored to true after each request; no code in this class sets it to false, so every
        // login asks for the dialog.
        needLoginDialog = true;

    }


    final void showStartEvent() {
        // Shows the start event on the most recently stored activity; LoginVerifyTask calls this
        // after ZyGameManager.init.
        ZyGameManager.getInstance().showEvent(activity,
                ZyGameEventLocation.ByStart, new ZyEventListener(this));


    }

    @Override
    public void charge(Activity activity, CommonSdkChargeInfo commonSdkChargeInfo) {

        this.activity = activity;
        JSONObject json = new JSONObject();
        // Any exception while building is ignored, and the payment still starts with the fields
        // filled so far.
        try {
            json.put("merId", storeId);//游戏商家ID
            json.put("appId", appId);//游戏ID
            json.put("desc", commonSdkChargeInfo.getProductName());//商品描述
            json.put("name", commonSdkChargeInfo.getProductName());//商品名称
            json.put("merOrderId", commonSdkChargeInfo.getOrderId());//订单ID
            // getAmount is divided by 100 and converted to a string for the fee.
            json.put("fee", "" + (commonSdkChargeInfo.getAmount() / 100));//支付金额
            // extend is a nested JSON string built by hand with JSONObject.quote. For example,
            // open id abc and callback info x give {"open_uid":"abc","ext":"x"}, and
            // String.valueOf turns a null value into the text null.
            json.put("extend", "{\"open_uid\":" + JSONObject.quote(String.valueOf(openId)) + ",\"ext\":" + JSONObject.quote(String.valueOf(commonSdkChargeInfo.getCallBackInfo())) + "}");//附加数据
        } catch (Exception e) {

        }


        //初始化PayTask
        PayTask mPayTask = new PayTask(this.activity);
        //开始支付
        mPayTask.pay(json.toString(), new PayErrorListener(this));

    }

    @Override
    public boolean showExitView(Activity activity) {

        this.activity = activity;
        // This channel offers no exit UI: false here and in hasExitView.
        return false;
    }

    @Override
    public boolean hasExitView() {
        return false;
    }

    @Override
    public boolean getAdult(Activity activity) {

        this.activity = activity;
        return false;
    }

    @Override
    public void setDebug(boolean isDebug) {

    }

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo) {

        this.activity = activity;
        // Sets the dialog flag and reuses the normal login flow.
        needLoginDialog = true;
        login(activity, commonSdkLoginInfo);
    }

    @Override
    public boolean showPersonView(Activity activity) {

        this.activity = activity;
        return false;
    }

    @Override
    public void controlFlow(Activity activity, boolean isShow) {

        this.activity = activity;

    }

    @Override
    public void DoRelease(Activity activity) {

        // Only records the activity; no SDK resource is released.
        this.activity = activity;


    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData commonSdkExtendData) {


    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo commonSdkChargeInfo, Activity activity) {
        return null;
    }

    @Override
    public String getUserId() {
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public String getVersionName() {
        // LoginVerifyTask puts this value into the login JSON as version.
        return "1.5";
    }

    @Override
    public String getChannelID() {
        return "zhangyue";
    }


    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

        // Resume events are sent only after login has set openId; TextUtils.isEmpty treats null
        // and "" alike.
        if (!TextUtils.isEmpty(openId)) {

            ZyGameManager.getInstance().onResumeEvent(activity, appId, openId);

        }
    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }

 }
