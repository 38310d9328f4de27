/*
 * Implements CommonInterface and IRoleDataAnaly on top of XmwMatrix. init checks the init info and
 * app id before it starts the SDK. Login returns an authorization code through XmwLoginCallback,
 * and TokenHandler then stores the resulting access token. getOderId sends that token to
 * implCallback.getOrderId and copies the serial and order id it gets back into the charge info.
 * charge then reads those fields, so getOderId has to run before charge. Role data goes to the SDK
 * through syncRoleData.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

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

import com.xmwsdk.control.XmwMatrix;
import com.xmwsdk.inface.XmwIDispatcherCallback;
import com.xmwsdk.model.GameRoleInfo;
import com.xmwsdk.model.PayInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class XmwSdkAdapter implements CommonInterface, IRoleDataAnaly{
    protected ImplCallback implCallback;
    /**
     * Overwritten by most entry points with the activity of the latest call.
     */
    private Activity activity;
    CommonSdkCallBack callBack;
    /**
     * Set from the init info and reused by every login so the SDK views keep one orientation.
     */
    boolean landScape = false;
    String userInfoUrl = "http://open.xmwan.com/v2/users/me";
    /**
     * Filled in by init from the device info; used as client_id in the login token request and as
     * the first part of app_ext1.
     */
    String appId;

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack, ImplCallback implCallback) {
        this.activity = activity;
        this.callBack = callBack;
        this.implCallback = implCallback;
        appId = PhoneInfoUtil.getXMWAppId(this.activity);
        // A null init info and an empty app id both fail with -1 and skip SDK init.
        if (initInfo == null) {
            callBack.initOnFinish("初始化失败,CommonSdkInitInfo为空", -1);
        } else if (TextUtils.isEmpty(appId)) {
            callBack.initOnFinish("初始化失败,参数为空", -1);
        } else {
            landScape = initInfo.isLandScape();
            XmwMatrix.getInstance().initxmw(activity, new XmwInitCallback(this, callBack), landScape);
        }

    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // Reuses the single loginCallback instance built with the adapter.
        XmwMatrix.getInstance().invokeLogin(activity, loginCallback, landScape);
    }

    @Override
    public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        PayInfo payInfo = new PayInfo();
        // The serial comes from getOderId, which stores the server's ext.serial value in the vivo
        // sign field.
        payInfo.setPurchase_serial(chargeInfo.getVivoSign());
        // The amount arrives in the smallest currency unit, so 600 becomes "6".
        payInfo.setAmount("" + (chargeInfo.getAmount() / 100));
        payInfo.setApp_subject(chargeInfo.getProductName());
        // Whole units times the rate, followed by the product name; with amount 600 and rate 10
        // the text starts with 60 and ends with the name.
        String description = chargeInfo.getAmount() / 100 * chargeInfo.getRate() + chargeInfo.getProductName();
        payInfo.setApp_description(description);
        // Joins the app id and the order id with "||", e.g. "A1||O9".
        payInfo.setApp_ext1(appId + "||" + chargeInfo.getOrderId());
        payInfo.setApp_order_id(chargeInfo.getOrderId());
        payInfo.setApp_user_id("" + chargeInfo.getRoleId());
        XmwMatrix.getInstance().invokePay(activity, new XmwPayCallback(this), payInfo);
    }

    @Override
    public boolean showExitView(Activity activity) {
        this.activity = activity;
        // Always returns true; XmwExitCallback reports the player's choice.
        XmwMatrix.getInstance().exitXMW(activity, new XmwExitCallback(this));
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
    public boolean showPersonView(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void controlFlow(Activity activity, boolean show) {
        this.activity = activity;
        // Shows the floating SDK button when show is true and hides it otherwise.
        if (show) {
            XmwMatrix.getInstance().showXMWFloating();
        } else {
            XmwMatrix.getInstance().dismissXMWFloating();
        }
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData data) {
        // Type 1 registers the role with setGameRole.
        syncRoleData(1, data);
    }

    @Override
    public void DoRelease(Activity activity) {
        this.activity = activity;
        XmwMatrix.getInstance().closeXmw(activity);
    }

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        login(activity, loginInfo);
    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
        ResultInfo result = null;
        try {
            JSONObject param = new JSONObject();
            // Null until TokenHandler has processed a login, so this call depends on login
            // completing first.
            param.put("access_token", accessToken);
            param.put("client_id", PhoneInfoUtil.getXMWAppId(activity) + "");
            result = implCallback.getOrderId(param, chargeInfo);
            // The order response is read as JSON from result.data.
            JSONObject orderId = new JSONObject(result.data);
            if (orderId.has("ext")) {
                JSONObject ext = orderId.getJSONObject("ext");
                // optString yields an empty string when there is no serial, and charge then sends
                // that empty serial.
                chargeInfo.setVivoSign(ext.optString("serial"));
                // An app_order_id from the server replaces the local order id that charge later
                // uses.
                if (ext.has("app_order_id")) {
                    chargeInfo.setOrderId(ext.getString("app_order_id"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void roleCreate(Activity activity, CommonSdkExtendData data) {

    }

    @Override
    public void roleLevelUpdate(Activity activity, CommonSdkExtendData data) {
        // Type 2 sends the same role data as an update through upDataRole.
        syncRoleData(2, data);
    }

    /**
     * Copies the extend data into a GameRoleInfo; type 1 sets the role, type 2 updates it, and any
     * other type builds the object but sends nothing.
     */
    public void syncRoleData(int type, CommonSdkExtendData data) {
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        // The account id field is filled with the role id.
        gameRoleInfo.setAccountid(data.getRoleId());
        gameRoleInfo.setServerid(data.getServceId());
        gameRoleInfo.setServername(data.getServceName());
        gameRoleInfo.setRolename(data.getRoleName());
        gameRoleInfo.setRolelv(data.getRoleLevel());
        gameRoleInfo.setRolevip(data.getVipLevel());
        gameRoleInfo.setGold(data.getUserMoney());
        // Diamond is always sent as "0".
        gameRoleInfo.setDiamond("0");
        gameRoleInfo.setProfession(data.getProfession());
        if (type == 1) {
            XmwMatrix.getInstance().setGameRole(gameRoleInfo);
        } else if (type == 2) {
            XmwMatrix.getInstance().upDataRole(gameRoleInfo);
        }
    }

    /**
     * A field initialiser, so it is built during construction with the Looper of the thread that
     * creates the adapter.
     */
    Handler tokenHandler = new TokenHandler(this);

    @Override
    public String getUserId() {
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public String getVersionName() {
        return "3.0.1";
    }

    @Override
    public String getChannelID() {
        return "xmwan";
    }

    @Override
    public boolean hasExitView() {
        return true;
    }

    /**
     * Built once with the adapter and passed to every invokeLogin call.
     */
    public XmwIDispatcherCallback loginCallback = new XmwLoginCallback(this);

    /**
     * Written by TokenHandler and read by getOderId.
     */
    String accessToken = null;

}
