package cn.draritro.commonsdk.impl;

import android.app.Activity;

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
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.Utils;

import com.game.sdk.YXFSDKManager;
import com.game.sdk.domain.RoleInfo;

public class YuewanCommonSdk implements CommonInterface, IRoleDataAnaly {

    private Activity activity;
    private CommonSdkCallBack callBack;
    ImplCallback implCallback;
    public YXFSDKManager sdkManager;

    CommonSdkExtendData extendData;

    String username;

    @Override
    public void init(final Activity context, CommonSdkInitInfo initInfo, CommonSdkCallBack _callback,
                     ImplCallback implCallBack) {
        this.activity = context;
        this.callBack = _callback;
        this.implCallback = implCallBack;

        sdkManager = YXFSDKManager.getInstance(activity);
        if (initInfo.isLandScape()) {
            YXFSDKManager.setIsLandscape(true);
        } else {
            YXFSDKManager.setIsLandscape(false);
        }
        callBack.initOnFinish("初始化成功", 0);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {

        this.activity = activity;

        sdkManager.showLogin(activity, true, new YuewanLoginListener(this));

    }

    @Override
    public void reLogin(Activity context, CommonSdkLoginInfo loginInfo) {
        this.activity = context;
        login(context, loginInfo);
    }

    @Override
    public void charge(Activity context, CommonSdkChargeInfo chargeInfo) {
        this.activity = context;
        String productName = chargeInfo.getProductName();
        String des = Utils.getDes(chargeInfo);
        sdkManager.showPay(context, chargeInfo.getRoleId(),
                String.valueOf(chargeInfo.getAmount() / 100), chargeInfo.getServerId(), chargeInfo.getProductName(), des,
                chargeInfo.getCallBackInfo(), new YuewanPaymentListener(this));

    }

    @Override
    public boolean showExitView(Activity context) {
        this.activity = context;
        return false;
    }

    @Override
    public boolean hasExitView() {
        return false;
    }

    @Override
    public boolean showPersonView(Activity context) {
        this.activity = context;
        return false;
    }

    @Override
    public boolean getAdult(Activity context) {
        this.activity = context;
        return false;
    }

    @Override
    public void setDebug(boolean isDebug) {
    }

    @Override
    public void controlFlow(Activity activity, boolean isHidden) {
        this.activity = activity;
        if (isHidden) {
            sdkManager.showFloatView();
        } else {
            sdkManager.removeFloatView();
        }
    }

    @Override
    public void DoRelease(Activity context) {
        this.activity = context;
        if (extendData != null) {
            sendRoleData(context, 5, extendData);
            Logger.d("sendRole TYPE_EXIT_GAME");
        }
    }

    @Override
    public void submitExtendData(Activity context, CommonSdkExtendData data) {
        extendData = data;
        sendRoleData(context, 3, data);
    }

    @Override
    public void roleCreate(Activity context, CommonSdkExtendData data) {
        sendRoleData(context, 1, data);
    }

    @Override
    public void roleLevelUpdate(Activity context, CommonSdkExtendData data) {
        extendData = data;
        sendRoleData(context, 4, data);
    }

    private void sendRoleData(Activity context, int type, CommonSdkExtendData data) {
        RoleInfo role = new RoleInfo();
        role.setRoleName(data.getRoleName());
        role.setRoleVIP(data.getVipLevel());
        role.setRoleLevel(data.getRoleLevel());
        role.setServerID(data.getServceId());
        role.setServerName(data.getServceName());

        YXFSDKManager.getInstance(context).getRoleInfo(context, role, type, new YuewanRoleListener(this, type));
    }

    @Override
    public String getVersionName() {
        return "2.3";
    }

    @Override
    public String getUserId() {
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public String getChannelID() {
        return "yuewan";
    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo payinfo, Activity activity) {
        return null;
    }

}
