/*
 * Implements the common SDK interface on top of MzGameCenterPlatform. initGamesApi registers the
 * app id and key with the platform at application start; init reads the same values again, creates
 * the game bar and reports the result. login and reLogin route results to MeizuLoginListener, and
 * charge builds an order JSON and posts it on a new thread through PayOrderTask. isLoggingOut,
 * switchDone and mUid are shared with MeizuLoginListener, which reads and clears them when a
 * logout or switch result arrives.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.CommonInterface;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.IApplication;
import cn.draritro.commonsdk.api.ImplCallback;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.entry.ResultInfo;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.meizu.gamesdk.online.core.MzGameBarPlatform;
import com.meizu.gamesdk.online.core.MzGameCenterPlatform;
import com.meizu.gamesdk.online.model.model.MzBuyInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class MeizuSdk implements CommonInterface, IApplication {

    /**
     * Set in init; reports init results here and switch results from MeizuLoginListener.
     */
    CommonSdkCallBack sdkCallBack;
    /**
     * Set in init, so init must run before login, because notifyLoginFail and MeizuLoginListener
     * use it.
     */
    protected ImplCallback callback;

    Activity mAct;
    /**
     * Set by MeizuLoginListener after a switch started on the platform side; the next reLogin
     * consumes it and returns without logging out.
     */
    boolean switchDone;
    /**
     * Set before each logout this class starts, so MeizuLoginListener's -1 branch can tell it from
     * a user switch and clear it.
     */
    boolean isLoggingOut;
    private String mLoginKey;
    String mAppId;

    // 相关数据
    String mSession;

    // 登录获取的uid
    String mUid;

    // 充值所需
    MzBuyInfo mBuyInfo;
    /**
     * Order fields keep their values between charges; payOrder rewrites price, product id, pay
     * type and subject each time, while the others go out as these defaults.
     */
    String mUserInfo = "ok";
    String mSign = " ";
    String mSign_type = "MD5";
    String mTotal_price = " ";
    int mPay_type;// 0-定额购买；1-不定额充值
    String mPer_price= " ";// 单价
    int mBuy_amount = 1;// 单位数量
    String mProduct_id= " ";// 商品ID
    String mProduct_subject= " ";// 商品的标题/交易标题/订单标题/订单关键字等
    String mProduct_body= "xxx";// 商品描述信息
    String mProduct_unit= "xxx";// 商品单位
    long mCreate_time = 1385452122;// 时间戳

    @Override
    public void init(Activity act, CommonSdkInitInfo data,
                     CommonSdkCallBack callBack1, ImplCallback callBack2) {
        // SDK初始化

        mAct = act;
        sdkCallBack = callBack1;
        this.callback = callBack2;

        // An empty app key or an app id of 0 both fail init with -1, and gameBar then stays null.
        if (TextUtils.isEmpty(PhoneInfoUtil.getAppkey(mAct))) {
            sdkCallBack.initOnFinish("初始化失败，参数错误", -1);
        } else if(PhoneInfoUtil.getAppId(mAct)==0) {
            sdkCallBack.initOnFinish("初始化失败，参数错误", -1);
        } else {
            // The id is kept as text because the order JSON sends it as a string.
            mAppId = "" + PhoneInfoUtil.getAppId(mAct);
            mLoginKey = PhoneInfoUtil.getAppkey(mAct);
            Logger.d("登录 appid--"+mAppId);
            gameBar = new MzGameBarPlatform(act, 4);
            sdkCallBack.initOnFinish("初始化成功", 0);
        }

    }

    /**
     * Null until init succeeds; controlFlow, DoRelease and MeizuLoginListener each check for null
     * before using it.
     */
    MzGameBarPlatform gameBar;

    @Override
    public void login(Activity act, CommonSdkLoginInfo data) {
        mAct = act;
        Logger.d("login");
        // A new listener per call; the result arrives through MeizuLoginListener.onLoginResult.
        MzGameCenterPlatform.login(act, new MeizuLoginListener(this));
    }

    @Override
    public void reLogin(Activity act, CommonSdkLoginInfo data) {
        mAct = act;
        Logger.d("relogin");
        if (switchDone) {// 切换成功至loginListener
            switchDone = false;// 防止重复切换
            return;
        }
        isLoggingOut = true;// 该状态表示只是切换注销
        // MzLoginRelay receives the logout result together with act and data.
        MzGameCenterPlatform.logout(act, new MzLoginRelay(this, act, data));
    }

    @Override
    public void charge(Activity act, final CommonSdkChargeInfo data) {
         mAct = act;
        payOrder(act, data);
    }


    /**
     * Fills the order fields from data and builds the JSON for PayOrderTask. Price fields are the
     * amount divided by 100, so an amount of 600 gives a price of 6. Any amount of at least 1 is a
     * fixed purchase, pay_type 0, and carries total_price; smaller amounts become pay_type 1, a
     * top-up named after the game, without total_price.
     */
    protected void payOrder(Activity act, CommonSdkChargeInfo data) {
        String orderId = data.getOrderId();
        mTotal_price = (data.getAmount() / 100) + "";
        mProduct_id = data.getProductId();
        mPer_price = (data.getAmount() / 100) + "";
        JSONObject jo = new JSONObject();
        if (data.getAmount() >= 1) {
            mPay_type = 0;
            // A description wins; otherwise the subject joins amount divided by 100 times rate
            // with the product name.
            if (!TextUtils.isEmpty(data.getDes())) {
                mProduct_subject = "购买" + data.getDes();
            } else {
				mProduct_subject = "购买" + data.getAmount()/100*data.getRate()
						+ data.getProductName();
            }
            try {
                jo.put("total_price", mTotal_price);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            mPay_type = 1;
            mProduct_subject = "充值" + PhoneInfoUtil.getGameName(mAct);
        }

        // A JSONException is only printed, so the task still starts with the keys added before it.
        try {
            jo.put("app_id", mAppId);
            jo.put("buy_amount", mBuy_amount + "");
            jo.put("cp_order_id", orderId);
            jo.put("create_time", mCreate_time + "");
            jo.put("pay_type", mPay_type + "");
            jo.put("product_body", mProduct_body);
            jo.put("product_id", mProduct_id);
            jo.put("product_subject", mProduct_subject);
            jo.put("product_per_price", mPer_price);
            jo.put("product_unit", mProduct_unit);
            // mUid is null before any successful login and after a switch.
            jo.put("uid", mUid);
            jo.put("user_info", mUserInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The order goes to a new thread so charge returns at once; PayOrderTask gets this
        // instance, the JSON and orderId.
        new Thread(new PayOrderTask(this, jo, orderId)).start();
    }

    @Override
    public void submitExtendData(Activity act, CommonSdkExtendData data) {

    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo infoData, Activity act) {
        return null;
    }

    @Override
    public boolean showExitView(Activity act) {
        mAct = act;
        // The exit outcome goes to ExitCallback, not to the return value.
        MzGameCenterPlatform.exitSDK(act, new ExitCallback(this));
        return true;

    }



    @Override
    public boolean getAdult(Activity act) {
        mAct = act;
        return false;
    }

    @Override
    public void setDebug(boolean isDebug) {

    }

    @Override
    public boolean showPersonView(Activity act) {
        mAct = act;
        return false;
    }

    /**
     * Forwards resume and pause to the game bar, and shows or hides it only while a user is logged
     * in, that is mUid is not null.
     */
    @Override
    public void controlFlow(Activity act, boolean isShow) {
        if (isShow) {
            if (gameBar != null) {
                gameBar.onActivityResume();
                if (mUid != null) {
                    /***
                     * 展示gameBar
                     */
                    gameBar.showGameBar();
                }
            }
        } else {
            if (gameBar != null) {
                gameBar.onActivityPause();
                if (mUid != null) {
                    /***
                     * 隐藏gameBar
                     */
                    gameBar.hideGameBar();
                }
            }
        }

    }

    @Override
    public void DoRelease(Activity act) {
        // Marks the logout as self-started so MeizuLoginListener does not report its -1 result as
        // a switch.
        isLoggingOut = true;
        MzGameCenterPlatform.logout(act, new EmptyLoginListener(this));

        if (gameBar != null) {
            /***
             * 释放gameBar
             */
            gameBar.onActivityDestroy();
        }
    }

    @Override
    public String getUserId() {
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public String getVersionName() {
        return "4.1.2";
    }

    @Override
    public String getChannelID() {
        return "mz";
    }

    @Override
    public boolean hasExitView() {
        return true;
    }

    /**
     * Shared failure path that MeizuLoginListener uses for code 2 and unknown codes.
     */
    void notifyLoginFail() {
        callback.onLoginFail(-1);
    }

    @Override
    public void initPluginInAppcation(Application application, Context context) {

    }



    @Override
    public void initGamesApi(Application app) {

        // Runs with an Application before init; an app id of 0 and a null key are each passed as
        // empty strings.
        MzGameCenterPlatform.init(app, PhoneInfoUtil.getAppId(app) != 0 ? (PhoneInfoUtil.getAppId(app)+""):"",PhoneInfoUtil.getAppkey(app) !=null ? PhoneInfoUtil.getAppkey(app):"") ;

    }
}
