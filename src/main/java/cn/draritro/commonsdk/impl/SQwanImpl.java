/*
 * Adapts the 37wan SQwanCore SDK to the common SDK interfaces. init stores the activity and
 * callbacks, reads the app key, and registers the init and account-switch listeners. login,
 * charge, reLogin and the exit view then call SQwanCore with listener objects built around this
 * instance. Login results come back into notifyLoginSuccess, which needs the callback and app key
 * set by init. Many interface methods record the latest Activity in a shared field, and lifecycle
 * events are forwarded to SQwanCore.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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

import com.sqwan.msdk.SQwanCore;

import org.json.JSONException;
import org.json.JSONObject;

public class SQwanImpl implements ActivityCycle, CommonInterface, IRoleDataAnaly {
    CommonSdkCallBack sdkCallBack;//公用回调
    /**
     * Set only in init; notifyLoginSuccess reports logins through it.
     */
    protected ImplCallback callback;
    private Activity activity;
    /**
     * Obtained from PhoneInfoUtil in init, passed to SQwanCore.init and echoed back as
     * 3KWAN_Appkey in the login JSON.
     */
    private String appKey = "";
    /**
     * Whether the last successful login came from an account switch; mirrored into
     * CommonBackLoginInfo.isChangeUser.
     */
    private boolean changeUser;

    @Override
    public void init(Activity cocosActivity, CommonSdkInitInfo commonInitInfo, CommonSdkCallBack mInitResultListener, ImplCallback callBack) {

        this.activity = cocosActivity;
        this.sdkCallBack = mInitResultListener;
        callback = callBack;
        appKey = PhoneInfoUtil.getAppkey(cocosActivity);
        //设置全局监听
        SQwanCore.getInstance().init(activity, appKey, new InitResultListener(this));
        SQwanCore.getInstance().setSwitchAccountListener(new LogoutResultListener(this));//切换账号和注销账号的需要添加全局监听
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo) {
        this.activity = activity;
        SQwanCore.getInstance().login(activity, new LoginResultListener2(this));
    }

    @Override
    public void charge(Activity activity, CommonSdkChargeInfo info) {
        this.activity = activity;
        // Defaults to 1 when the level is null, the literal text "null", or not an integer. For
        // example, "abc" throws NumberFormatException, which is caught and leaves 1.
        int roleLevel = 1;

        try {
            roleLevel = info.getRoleLevel() == null || info.getRoleLevel().equals("null") ? 1 : Integer
                    .parseInt(info.getRoleLevel());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // The product name fills both the description and the name. The amount is divided by 100,
        // so 600 becomes 6 for the yuan field.
        SQwanCore.getInstance().pay(
                activity, // 当前的activity
                info.getOrderId(), // Cp订单号
                info.getProductName(), // 支付描述
                info.getProductName(),// 商品名
                info.getServerId(), // 服务器id
                info.getServerName(),//服务器名字
                info.getCallBackInfo(), // 扩展信息
                info.getRoleId(), // 角色id
                info.getRoleName(),  // 角色名
                roleLevel, // 角色等级
                info.getAmount() / 100,  // 充值金额(￥)
                info.getRate(),
                new PayResultListener3(this));
    }

    @Override
    public boolean showExitView(Activity activity) {
        this.activity = activity;
        // Exit goes through SQwanCore.logout with an ExitResultListener; returns true, matching
        // hasExitView.
        SQwanCore.getInstance().logout(activity, new ExitResultListener(this));
        return true;
    }

    @Override
    public boolean hasExitView() {
        return true;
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
        // Account switching is delegated to SQwanCore.changeAccount, and its result arrives
        // through ChangeAccountResultListener.
        SQwanCore.getInstance().changeAccount(activity, new ChangeAccountResultListener(this));

    }

    @Override
    public boolean showPersonView(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void controlFlow(Activity activity, boolean b) {
        this.activity = activity;
    }

    @Override
    public void DoRelease(Activity activity) {
        this.activity = activity;
        // Release only destroys the SQwanCore instance; no field of this class is reset.
        destroySdk();
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData commonSdkExtendData) {
        this.activity = activity;
        // Role data is submitted only once CommonBackLoginInfo holds a non-empty user id, and it
        // is sent from a new thread by RoleSubmitTask.
        if (!TextUtils.isEmpty(CommonBackLoginInfo.getInstance().userId)) {
            new Thread(new RoleSubmitTask(this, commonSdkExtendData)).start();
        }
    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo commonSdkChargeInfo, Activity activity) {
        // No order id is produced by this channel; callers get null.
        return null;
    }

    public void destroySdk() {

        SQwanCore.getInstance().onDestroy();
    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {
        SQwanCore.getInstance().onResume();

    }

    @Override
    public void onPause(Activity activity) {
        SQwanCore.getInstance().onPause();

    }

    @Override
    public void onStop(Activity activity) {
        SQwanCore.getInstance().onStop();

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        SQwanCore.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        SQwanCore.getInstance().onNewIntent(intent);
    }

    @Override
    public void roleCreate(Activity activity, CommonSdkExtendData commonSdkExtendData) {

        //创建角色
        SQwanCore.getInstance().creatRole(activity, commonSdkExtendData.getServceId());
    }

    @Override
    public void roleLevelUpdate(Activity activity, CommonSdkExtendData commonSdkExtendData) {

    }

    @Override
    public String getUserId() {
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public String getVersionName() {
        return "1.0.0";
    }

    @Override
    public String getChannelID() {
        return "37wan";
    }

    /**
     * Builds the login JSON from the bundle's token, gid and pid plus the app key, then reports
     * success with empty user ids. The fourth argument is "1" only for an account switch.
     */
    final void notifyLoginSuccess(Bundle gameBundle, boolean changeUser) {
        this.changeUser = changeUser;
        String accessToken = gameBundle.getString("token");            //token
        String gameId = gameBundle.getString("gid");                //游戏ID
        String playerId = gameBundle.getString("pid");                //玩家用户ID
        JSONObject json = new JSONObject();
        try {
            json.put("pid", playerId);//玩家ID
            json.put("gid", gameId);//游戏ID
            json.put("token", accessToken);//token
            json.put("3KWAN_Appkey", appKey);
            // The flag is stored before the callback fires, so code reacting to onLoginSuccess
            // sees the current value.
            CommonBackLoginInfo.getInstance().isChangeUser = this.changeUser;
            if (changeUser) {
                callback.onLoginSuccess("", "", json, "1",null);
            } else {
                callback.onLoginSuccess("", "", json, null,null);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }
}
