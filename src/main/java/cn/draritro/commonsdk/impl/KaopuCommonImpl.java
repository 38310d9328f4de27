/*
 * Bridges the common SDK interface, application hooks and role reporting onto KPSuperSDK. Init
 * sends screen settings to auth, and the auth callback reports init and then registers the logout
 * listener. Login, pay and exit each pass a callback holding this instance, and those callbacks
 * fill userId and userName or report through callBack and callback. Re-login works by logging out
 * and letting KaopuLogoutCallback finish the switch. Role data is sent three ways: roleCreate and
 * roleLevelUpdate upload it with type codes 1 and 2, and submitExtendData sends it on a worker
 * thread.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import cn.draritro.commonsdk.api.ActivityCycle;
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

import com.kaopu.supersdk.api.KPSuperSDK;
import com.kaopu.supersdk.model.UpLoadData;
import com.kaopu.supersdk.model.params.PayParams;

import java.util.HashMap;

public class KaopuCommonImpl implements ActivityCycle, CommonInterface, IApplication, IRoleDataAnaly {
    String userId;
    String userName;
    Activity activity;
    CommonSdkCallBack callBack;
    ImplCallback callback;
    /**
     * When true, the next reLogin clears it and skips the logout; otherwise reLogin calls
     * logoutAccount.
     */
    private boolean reloginFlag = false;

    @Override
    public void init(Activity activity, CommonSdkInitInfo commonSdkInitInfos, CommonSdkCallBack callBack, ImplCallback callback) {
        this.activity = activity;
        KaopuCommonImpl.this.callBack = callBack;
        KaopuCommonImpl.this.callback = callback;
        HashMap<String, String> authInfos = new HashMap<>();
        authInfos.put("gameName", PhoneInfoUtil.getGameName(activity));
        // screenType is "1" for landscape and "2" otherwise; fullScreen is always "true".
        authInfos.put("screenType", commonSdkInitInfos.isLandScape() ? "1" : "2");
        authInfos.put("fullScreen", "true");

        // onCreate runs before auth. The auth result arrives in KaopuAuthCallback, which also
        // registers the logout listener on success.
        KPSuperSDK.onCreate(activity);
        KPSuperSDK.auth(this.activity, authInfos, new KaopuAuthCallback(this));
        Logger.d("KPSuperSDK.auth");
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo commonSdkLogoutInfo) {
        this.activity=activity;
        Logger.d("登陆开始--");
        // The login info argument is ignored, which lets KaopuLogoutCallback call this with null
        // info; the result arrives in KaopuLoginCallback.
        KPSuperSDK.login(activity,new KaopuLoginCallback(this),"");
    }

    @Override
    public void charge(Activity activity, CommonSdkChargeInfo commonSdkChargeInfo) {
        this.activity=activity;
        if(!KPSuperSDK.isLogin()){
            // When not logged in, only a toast appears; onPayFinish is not called, so the caller
            // gets no pay result.
            Toast.makeText(activity,"请先登录",Toast.LENGTH_LONG).show();
        }else{
            PayParams params = new PayParams();
            // Divides the amount by 100, the same factor charge in AnGuoCommonImpl uses. One unit
            // is bought with a custom price.
            params.setAmount(commonSdkChargeInfo.getAmount()/100);
            params.setGamename(KPSuperSDK.getGameName());
            params.setGameserver(commonSdkChargeInfo.getServerId());
            params.setRolename(commonSdkChargeInfo.getRoleName());
            params.setOrderid(commonSdkChargeInfo.getOrderId());
            params.setGoodsId(commonSdkChargeInfo.getProductId());
            params.setGoodsCount(1);
            params.setCustomPrice(true);
            String goodDes = commonSdkChargeInfo.getProductName();
            // Uses the charge description when it is non-empty and the product name otherwise.
            params.setCustomText(!TextUtils.isEmpty(commonSdkChargeInfo.getDes()) ?commonSdkChargeInfo.getDes() : goodDes);
            KPSuperSDK.pay(activity, params,"",new KaopuPayCallback(this));
        }
    }

    @Override
    public boolean showExitView(Activity activity) {
        this.activity=activity;
        // Returns at once; KaopuExitCallback reports the exit later, and only on success.
        KPSuperSDK.exitGame(new KaopuExitCallback(this));
        return true;
    }

    @Override
    public boolean getAdult(Activity activity) {
        this.activity=activity;
        return false;
    }

    @Override
    public void setDebug(boolean b) {
    }

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo) {
        this.activity=activity;
        if(reloginFlag){
            reloginFlag=false;
        }else{
            // Re-login does not call login here. logoutAccount fires KaopuLogoutCallback, which
            // either reports ReloginOnFinish or starts a new login.
            KPSuperSDK.logoutAccount();
        }
    }

    @Override
    public boolean showPersonView(Activity activity) {
        this.activity=activity;
        return false;
    }

    @Override
    public void controlFlow(Activity activity, boolean b) {
        // No floating-bubble call is made here; the method only stores the activity.
        this.activity=activity;
    }

    @Override
    public void DoRelease(Activity activity) {
        this.activity=activity;
        KPSuperSDK.onDestroy(activity);
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData commonSdkExtendData) {
       // Each call starts a new thread running KaopuRoleUploadTask, which checks login state
       // itself.
       new Thread(new KaopuRoleUploadTask(this,commonSdkExtendData,activity)).start();
    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo commonSdkChargeInfo, Activity activity) {
        return null;
    }

    @Override
    public void onStart(Activity activity) {
        KPSuperSDK.onStart(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        KPSuperSDK.onRestart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        KPSuperSDK.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        KPSuperSDK.onPause(activity);

    }

    @Override
    public void onStop(Activity activity) {
        KPSuperSDK.onStop(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int i, int i1, Intent intent) {
        // Forwards the request and result codes and the intent, but not the activity.
        KPSuperSDK.onActivityResult(i,i1,intent);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        KPSuperSDK.onNewIntent(intent);
    }

    /**
     * Builds UpLoadData from the extend data, using fixed placeholder guild and party values and
     * power 0, and uploads it with type code 1 against this.activity rather than the argument.
     */
    @Override
    public void roleCreate(Activity activity, CommonSdkExtendData commonSdkExtendData) {
                UpLoadData data = new UpLoadData();
                data.setServerID(commonSdkExtendData.getServceId());// 所属游戏服务器ID
                data.setServerName(commonSdkExtendData.getServceName());// 所属游戏服务器名称
                data.setGameRoleBalance(commonSdkExtendData.getUserMoney());// 角色游戏币数字
                data.setVipLevel(commonSdkExtendData.getVipLevel());// VIP等级
                data.setPartyName("none");// 所属帮派
                data.setRoleId(commonSdkExtendData.getRoleId());// 角色ID
                data.setRoleName(commonSdkExtendData.getRoleName());// 角色名称
                data.setRoleCTime(commonSdkExtendData.getRoleCTime());// 创建角色时间
                // parseInt throws NumberFormatException unless the role level is a decimal integer
                // string; for example, "12" works, but "Lv12" or null throws, and nothing here
                // catches it.
                data.setRoleLevel(Integer.parseInt(commonSdkExtendData.getRoleLevel()));// 角色等级
                data.setRoleLevelMTime(commonSdkExtendData.getRoleLevelMTime());// 角色等级变化时间
                data.setGuildId("0");
                data.setGuildName("none");
                data.setGuildLevel("0");
                data.setGuildLeader("none");
                data.setPower(0l); // 角色战斗力
                KPSuperSDK.upLoadUserGameData(this.activity, data,
                        1);
        Logger.d("KPSuperSDK.upLoadUserGameData  createRole");
    }

    /**
     * Same upload as roleCreate, but with type code 2.
     */
    @Override
    public void roleLevelUpdate(Activity activity, CommonSdkExtendData commonSdkExtendData) {
        UpLoadData data = new UpLoadData();
        data.setServerID(commonSdkExtendData.getServceId());// 所属游戏服务器ID
        data.setServerName(commonSdkExtendData.getServceName());// 所属游戏服务器名称
        data.setGameRoleBalance(commonSdkExtendData.getUserMoney());// 角色游戏币数字
        data.setVipLevel(commonSdkExtendData.getVipLevel());// VIP等级
        data.setPartyName("none");// 所属帮派
        data.setRoleId(commonSdkExtendData.getRoleId());// 角色ID
        data.setRoleName(commonSdkExtendData.getRoleName());// 角色名称
        data.setRoleCTime(commonSdkExtendData.getRoleCTime());// 创建角色时间
        data.setRoleLevel(Integer.parseInt(commonSdkExtendData.getRoleLevel()));// 角色等级
        data.setRoleLevelMTime(commonSdkExtendData.getRoleLevelMTime());// 角色等级变化时间
        data.setGuildId("0");
        data.setGuildName("none");
        data.setGuildLevel("0");
        data.setGuildLeader("none");
        data.setPower(0l); // 角色战斗力
        KPSuperSDK.upLoadUserGameData(this.activity, data,
                2);
        Logger.d("KPSuperSDK.upLoadUserGameData   roleUpdate");
    }

    @Override
    public String getUserId() {
        // Reads the id from the CommonBackLoginInfo singleton, not from this class's userId field.
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public String getVersionName() {
        return "6.4.6";
    }

    @Override
    public String getChannelID() {
        return "kaopu";
    }

    @Override
    public boolean hasExitView() {
        return true;
    }

    /**
     * Application-level hooks: this one runs the proxy create, and initPluginInAppcation forwards
     * the base context.
     */
    @Override
    public void initGamesApi(Application application) {
        KPSuperSDK.onProxyCreate();
    }

    @Override
    public void initPluginInAppcation(Application application, Context context) {
        KPSuperSDK.onProxyAttachBaseContext(context);
    }

    /**
     * Shared by login failure and cancel in KaopuLoginCallback, and always reports -1.
     */
    void notifyLoginFailed() {
        callback.onLoginFail(-1);
    }
}
