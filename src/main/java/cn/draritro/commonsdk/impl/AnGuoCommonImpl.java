/*
 * Bridges the common SDK interface onto the AnGuo SDK. Init, login, charge and exit each store the
 * activity they get, then call AnGuoManager or AGPlatFormManager with a small callback object that
 * holds this instance. Those callbacks report back through callBack or callback. A successful
 * login sets userId, and controlFlow uses it as its logged-in test. The lifecycle hooks forward
 * the stored activity, so an entry call must run first. Role data goes to the SDK through the
 * static setRoleData, which also keeps the data for the exit flow.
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

import com.anguotech.sdk.bean.PayInfo;
import com.anguotech.sdk.manager.AnGuoManager;
import com.anguotech.xsdk.AGPlatFormManager;
import com.anguotech.xsdk.bean.AGRolerInfo;

public class AnGuoCommonImpl implements ActivityCycle, CommonInterface {
    /**
     * Set by AnGuoLoginCallback on login success and set back to null on logout success;
     * controlFlow treats an empty value as not logged in.
     */
    String userId;
    String userName;
    Activity activity;
    /**
     * Static, so every instance shares it. setRoleData writes it, and AnGuoExitListener reads it
     * to send the last role data again on exit.
     */
    static CommonSdkExtendData extendData;
    /**
     * The two near-identical names are separate sinks: callBack gets init, exit and logout results
     * as a message plus code, and callback gets login and pay outcomes.
     */
    CommonSdkCallBack callBack;
    ImplCallback callback;

    @Override
    public void init(Activity activity, CommonSdkInitInfo commonSdkInitInfos, CommonSdkCallBack callBack, ImplCallback callback) {
        this.activity = activity;
        AnGuoCommonImpl.this.callBack = callBack;
        AnGuoCommonImpl.this.callback = callback;

        // The init result arrives later in AnGuoInitCallback, which reports through callBack, so
        // callBack has to be assigned before this call, as it is above.
        AnGuoManager.Instance().Init(this.activity, PhoneInfoUtil.getAppkey(activity), new AnGuoInitCallback(this));

    }


    @Override
    public void login(Activity activity, CommonSdkLoginInfo commonSdkLogoutInfo) {
        this.activity = activity;
        Logger.d("登陆开始--");
        // The login info argument is not used; the outcome arrives in AnGuoLoginCallback.
        AnGuoManager.Instance().Login(new AnGuoLoginCallback(this));
    }

    @Override
    public void charge(Activity activity, CommonSdkChargeInfo commonSdkChargeInfo) {
        this.activity = activity;
        PayInfo payInfo = new PayInfo();

        // Appending "" turns the app id into a String whatever type getAppId returns.
        payInfo.setGame(PhoneInfoUtil.getAppId(activity) + ""); //游戏代码
        payInfo.setDealSeq(commonSdkChargeInfo.getOrderId());   //我方订单号
        // The division happens in double and the result is then narrowed to float; for example, an
        // amount of 1234 becomes a fee of 12.34.
        payInfo.setFee((float) (commonSdkChargeInfo.getAmount() / 100.0));    //金额（单位元）
        payInfo.setSubject(commonSdkChargeInfo.getProductName());
        payInfo.setGameUserServer(commonSdkChargeInfo.getServerName());
        AnGuoManager.Instance().Pay(payInfo,new AnGuoPayCallback(this));
    }

    @Override
    public boolean showExitView(Activity activity) {
        this.activity = activity;
        AGPlatFormManager.getInstance().Exit(activity, new AnGuoExitListener(this));
        // Returns true at once; the real exit result comes later through AnGuoExitListener.
        return true;
    }

    @Override
    public boolean getAdult(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void setDebug(boolean b) {
    }

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo) {
        this.activity = activity;
        // Starts a fresh login without asking the SDK to log out first.
        login(activity,commonSdkLoginInfo);
    }

    @Override
    public boolean showPersonView(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void controlFlow(Activity activity, boolean b) {
        this.activity = activity;
        // The bubble is toggled only after login success has set userId; before login, or after
        // logout clears it, the call does nothing.
        if(!TextUtils.isEmpty(userId)){
            if (b) {
                AnGuoManager.Instance().isShowBobble(this.activity,true);
            } else {
                AnGuoManager.Instance().isShowBobble(this.activity,false);
            }
        }
    }

    @Override
    public void DoRelease(Activity activity) {
        this.activity = activity;
        AGPlatFormManager.getInstance().OnDestory(this.activity);
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData commonSdkExtendData) {
    }

    /**
     * Stores extendData_ in the static field first and then reads every role field back from that
     * field, so the stored object and the submitted one are the same. The party name is a fixed
     * string, and type is passed through unchanged.
     */
    static void setRoleData(Activity activity, CommonSdkExtendData extendData_, int type){
        extendData = extendData_;
        AGRolerInfo agRolerInfo = new AGRolerInfo();
        agRolerInfo.setRole_Id(extendData.getRoleId());
        agRolerInfo.setRole_Name(extendData.getRoleName());
        agRolerInfo.setRole_Grade(extendData.getRoleLevel());
        agRolerInfo.setRole_Balance(extendData.getUserMoney());
        agRolerInfo.setRole_Vip(extendData.getVipLevel());
        agRolerInfo.setRole_UserParty("无");
        agRolerInfo.setServer_Name(extendData.getServceName());
        agRolerInfo.setServer_Id(extendData.getServceId());
        AGPlatFormManager.getInstance().SetRoleData(activity,type, agRolerInfo);
    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo commonSdkChargeInfo, Activity activity) {
        return null;
    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {
        // This hook and the others below forward this.activity, the one stored by the last entry
        // call, instead of their own argument; onNewIntent passes only the intent.
        AGPlatFormManager.getInstance().OnReStart(this.activity);
    }

    @Override
    public void onResume(Activity activity) {
        AGPlatFormManager.getInstance().OnResume(this.activity);

    }

    @Override
    public void onPause(Activity activity) {
        AGPlatFormManager.getInstance().OnPause(this.activity);
    }

    @Override
    public void onStop(Activity activity) {
        AGPlatFormManager.getInstance().OnStop(this.activity);
    }

    @Override
    public void onActivityResult(Activity activity, int i, int i1, Intent intent) {
        AGPlatFormManager.getInstance().OnActivityResult(this.activity, i, i1, intent);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        AGPlatFormManager.getInstance().OnNewIntent(intent);
    }

    @Override
    public String getUserId() {
        // Reads the id from the CommonBackLoginInfo singleton, not from this class's userId field.
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public String getVersionName() {
        return "2.2.1";
    }

    @Override
    public String getChannelID() {
        return "kuaiyong1";
    }

    @Override
    public boolean hasExitView() {
        // Agrees with showExitView, which always hands exit to the SDK.
        return true;
    }
}
