/*
 * Implements the common SDK interfaces on top of the Matrix SDK. Each user-facing call (login,
 * reLogin, charge, showExitView, getAdult) builds an Intent aimed at ContainerActivity whose
 * Bundle carries a function_code and options, then hands it to Matrix. The answer arrives later
 * through a callback object that calls back into this class or straight into sdkCallBack. Most
 * calls first store their Activity in the shared activity field, which the intent builders and
 * callbacks read. tokenInfo is filled only by a successful login result, so charge and getAdult
 * need a completed login, and init must run first because the callbacks use sdkCallBack and
 * callback.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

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
import cn.draritro.commonsdk.entry.RoleFriend;
import cn.draritro.commonsdk.entry.TokenInfo;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.commonsdk.util.ToastUtil;

import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 360渠道实现
 */
public class Qihoo360Impl implements ActivityCycle, CommonInterface, IApplication,
		IRoleDataAnaly {

	/**
	 * Holds the latest Activity handed to an entry point. The intent builders use it as the Intent
	 * context, and ExitCallback2, MainHandler and SdkMatrixCallBack read it when their events
	 * arrive.
	 */
	Activity activity;
    /**
     * Stays null until handleLoginResult parses a successful response; buildChargeIntent and
     * getAdult read its access token.
     */
    private TokenInfo tokenInfo;
    /**
     * The game callback from init. AdultCallback and ExitCallback2 report through it, and
     * SdkMatrixCallBack holds the same object.
     */
    CommonSdkCallBack sdkCallBack;
    /**
     * Role data kept by submitExtendData once a user id exists. buildChargeIntent takes the party
     * name from it and sends an empty string while it is null.
     */
    CommonSdkExtendData extendData;
    /**
     * Receives login success or failure from handleLoginResult and loginFail, and pay codes from
     * handlePayResult.
     */
    ImplCallback callback;

    /**
     * Set by SdkMatrixCallBack when the account is switched. The next successful handleLoginResult
     * consumes it, marks the login as a user change, and clears it.
     */
    boolean changingUser;

    /**
     * Orientation flag from init, copied into screen_orientation by the login, switch-account,
     * charge and exit intents.
     */
    private boolean landScape;

	public Qihoo360Impl() {
		super();
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack sdkCallBack, ImplCallback callback) {
        this.activity = activity;
        landScape = initInfo.isLandScape();
        this.sdkCallBack = sdkCallBack;
        this.callback = callback;
        // 接受SDK消息回调（切换账号、初始化完成）
        Matrix.setActivity(activity, new SdkMatrixCallBack(this,sdkCallBack), false);
	}

    /**
     * As a field initializer, the handler exists from construction. It is passed with each login
     * success, and a message with what 200 posted to it runs getAdult.
     */
    private Handler handler = new MainHandler(this);


	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        //执行Intent
        this.activity = activity;
        // The result string of this login flow arrives in loginCallback.
        Matrix.execute(activity, buildLoginIntent(activity), loginCallback);
	}

    /**
     * A single instance per Qihoo360Impl, reused by every login.
     */
    private IDispatcherCallback loginCallback = new LoginCallback3(this);

    private IDispatcherCallback accountSwitchCallback = new AccountSwitchCallback(this);

    /**
     * The login and switch-account intents carry the same options and differ only in function_code
     * (257 here, 258 there). The Intent context is the activity field, which login sets just
     * before calling this.
     */
    private Intent buildLoginIntent(Activity activity) {
        Bundle bundle = new Bundle();

        //是否横屏
        bundle.putBoolean("screen_orientation", landScape);

        //登陆界面背景是否透明
        bundle.putBoolean("login_bg_transparent", true);
        bundle.putString("response_type", "code");
        bundle.putInt("function_code", 257);

        Intent intent = new Intent(this.activity, ContainerActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Forwards the error code unchanged: the two login callbacks pass 2 on an empty result, and
     * handleLoginResult passes -1 on a nonzero errno.
     */
    protected void loginFail(int errCode) {
        callback.onLoginFail(errCode);
    }

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // SdkMatrixCallBack also calls this, with a null loginInfo, after an account switch; the
        // result reaches accountSwitchCallback.
        Matrix.invokeActivity(activity, buildSwitchAccountIntent(), accountSwitchCallback);
	}

    private Intent buildSwitchAccountIntent() {
        Bundle bundle = new Bundle();

        //是否横屏
        bundle.putBoolean("screen_orientation", landScape);

        //登陆界面背景是否透明
        bundle.putBoolean("login_bg_transparent", true);
        bundle.putString("response_type", "code");
        bundle.putInt("function_code", 258);

        Intent intent = new Intent(this.activity, ContainerActivity.class);
        intent.putExtras(bundle);
        return intent;
    }


	@Override
	public void charge(final Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        // Both checks run before Matrix is invoked; on an empty value only the toast is shown, and
        // no pay callback fires for this charge.
        if (TextUtils.isEmpty(chargeInfo.getLastMoney())) {
            ToastUtil.toastInfo(this.activity, "LastMoney不能为空");
            return;
        }
        if (TextUtils.isEmpty(chargeInfo.getVipLevel())) {
            ToastUtil.toastInfo(this.activity, "VipLevel不能为空");
            return;
        }
        // A fresh PayCallback per charge routes the result to handlePayResult.
        Matrix.invokeActivity(activity, buildChargeIntent(chargeInfo), new PayCallback(this));
	}

    /**
     * Requires a completed login, since tokenInfo is read directly and is null until
     * handleLoginResult succeeds.
     */
    protected Intent buildChargeIntent(CommonSdkChargeInfo chargeInfo) {
        Bundle bundle = new Bundle();
        //是否横屏
        bundle.putBoolean("screen_orientation", landScape);

        //access_token 是登陆时获取到的token
        bundle.putString("access_token", tokenInfo.getAccessToken());
        //qihoo_user_id 是登陆时获取的用户ID
        bundle.putString("qihoo_user_id", CommonBackLoginInfo.getInstance().userId);
        // Amount and rate are sent in their string form, without the division by 100 that
        // KkkSdkLauncher.pay applies.
        bundle.putString("amount", "" + chargeInfo.getAmount());
        bundle.putString("rate", "" + chargeInfo.getRate());
        //productname 商品名称
        bundle.putString("product_name", chargeInfo.getProductName());
        //productid 商品ID
        bundle.putString("product_id", chargeInfo.getProductId());
        //通知URI地址
        bundle.putString("notify_uri", "https://payment.example/?channel=360&ac=notify");
        //App名称
        bundle.putString("app_name", PhoneInfoUtil.getGameName(activity));
        //订单的提交者的身份
        bundle.putString("app_user_name", chargeInfo.getRoleName());
        bundle.putString("app_user_id", chargeInfo.getRoleId());
        bundle.putString("app_ext_1", chargeInfo.getCallBackInfo());
        bundle.putString("app_order_id", chargeInfo.getOrderId());
        bundle.putInt("function_code", 1025);
        /**--支付拓展--**/
        //商品数量
        bundle.putInt("PRODUCT_COUNT", 1);

        bundle.putString("SERVER_ID", chargeInfo.getServerId());
        bundle.putString("SERVER_NAME", chargeInfo.getServerName());
        bundle.putInt("EXCHANGE_RATE", chargeInfo.getRate());
        bundle.putString("GAMEMONEY_NAME", chargeInfo.getProductName());
        bundle.putString("ROLE_ID", chargeInfo.getRoleId());
        bundle.putString("ROLE_NAME", chargeInfo.getRoleName());

        // Falls back to 1 when the role level does not parse, for example "" or "12a"; any
        // exception is only logged.
        int roleGrade = 1;
        try {
            roleGrade = Integer.parseInt(chargeInfo.getRoleLevel());
        } catch (Exception e) {
            Logger.d("rolelevel case to Integer exception, value is " + chargeInfo.getRoleLevel());
        }
        bundle.putInt("ROLE_GRADE", roleGrade);

        // charge already rejects an empty value, but text such as "1.5" makes parseInt throw,
        // which leaves the balance at 1.
        int balance = 1;
        try {
            balance = Integer.parseInt(chargeInfo.getLastMoney());
        } catch (Exception e) {
            Logger.d("lastMoney case to Integer exception, value is " + chargeInfo.getLastMoney());
        }
        bundle.putInt("ROLE_BALANCE", balance);
        bundle.putString("ROLE_VIP", chargeInfo.getVipLevel());
        bundle.putString("ROLE_USERPARTY", extendData != null ? extendData.getPartyname() : ""); //用户所属帮派

        Intent intent = new Intent(activity, ContainerActivity.class);
        intent.putExtras(bundle);
        return intent;
    }


    @Override
	public boolean showExitView(Activity activity) {
        this.activity = activity;
        // Returns true at once; the user's choice arrives later in exitCallback.
        Matrix.invokeActivity(activity, buildExitIntent(), exitCallback);
        return true;
    }

    private IDispatcherCallback exitCallback = new ExitCallback2(this);

    private Intent buildExitIntent() {
        Bundle bundle = new Bundle();

        //是否横屏
        bundle.putBoolean("screen_orientation", landScape);

        // Unlike the login intents, this one carries no login_bg_transparent or response_type
        // entries.
        bundle.putInt("function_code", 2050);

        Intent intent = new Intent(this.activity, ContainerActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

	@Override
	public boolean getAdult(Activity activity) {
        this.activity = activity;
        // Reads tokenInfo and the CommonBackLoginInfo user id, so it expects a completed login;
        // MainHandler calls it with the stored activity.
        Matrix.execute(activity, buildAdultIntent(CommonBackLoginInfo.getInstance().userId, tokenInfo.getAccessToken()), new AdultCallback(this));
        return true;
	}

    /**
     * The only builder without screen_orientation; it carries just the token, the user id and the
     * function code.
     */
    private Intent buildAdultIntent(String qihooUserId, String accessToken) {
        Bundle bundle = new Bundle();
        bundle.putString("access_token", accessToken);
        bundle.putString("qihoo_user_id", qihooUserId);
        bundle.putInt("function_code", 2052);

        Intent intent = new Intent(this.activity, ContainerActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

	@Override
	public boolean hasExitView() {
		// Always true, matching showExitView, which always opens the Matrix exit view.
		return true;
	}

	@Override
	public boolean showPersonView(Activity activity) {
        this.activity = activity;
		// Records the activity but reports false and opens no view.
		return false;
	}

	@Override
	public void setDebug(boolean debug) {
		if (debug) {
			Logger.DEBUG = true;
		} else {
			Logger.DEBUG = false;
		}
	}

	@Override
	public void initGamesApi(Application application) {
		Matrix.initInApplication(application);
	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {
		Matrix.onNewIntent(activity, intent);
	}

	@Override
	public String getChannelID() {
		return "360";
	}

	@Override
	public String getVersionName() {
		return "2.0.0(608)";
	}

	@Override
	public String getUserId() {
		// Reads the shared CommonBackLoginInfo singleton rather than anything stored in this
		// instance.
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public void DoRelease(Activity activity) {
		Matrix.destroy(activity);
	}

	@Override
	public void controlFlow(Activity activity, boolean isReLoagin) {
        // Only records the activity.
        this.activity = activity;
	}

	@Override
	public void onStop(Activity activity) {
		Matrix.onStop(activity);
	}

	@Override
	public void onResume(Activity activity) {
		Matrix.onResume(activity);
        Log.d("commonsdk","360 onResume");
	}

	@Override
	public void onPause(Activity activity) {
		Matrix.onPause(activity);
        Log.d("commonsdk","360 onPause");
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		Matrix.onActivityResult(activity, requestCode, resultCode, data);
	}

	@Override
	public void onStart(Activity activity) {
		Matrix.onStart(activity);
	}

	@Override
	public void onRestart(Activity activity) {
		Matrix.onRestart(activity);
	}

	@Override
	public void initPluginInAppcation(Application application, Context context) {
	}

	@Override
	public ResultInfo getOderId(CommonSdkChargeInfo commonInterfaceChargeInfo, Activity activity) {
		return null;
	}

	@Override
	public void roleCreate(Activity activity, CommonSdkExtendData roleData) {
		// Role creation and level-up are reported synchronously on the calling thread, unlike
		// enterServer, which submitExtendData moves to a new thread.
		sendRoleData(activity, "createRole", roleData);
	}

	@Override
	public void roleLevelUpdate(Activity activity, CommonSdkExtendData roleData) {
		sendRoleData(activity, "levelUp", roleData);
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
		// Nothing is stored or sent until a user id exists. Once it does, the data is kept for
		// later charge intents and reported as enterServer on a new thread running
		// EnterServerTask.
		if (!TextUtils.isEmpty(CommonBackLoginInfo.getInstance().userId)) {
            this.extendData = extendData;
			new Thread(new EnterServerTask(this, activity,extendData)).start();
		}
	}

    /**解析登录返回结果**/
    protected void handleLoginResult(String errData) {
        // The whole response is JSON: a nonzero errno reports loginFail(-1), and errno 0 parses
        // the data field into tokenInfo. A missing errno or malformed JSON throws JSONException,
        // which is only printed, so neither login callback fires.
        try {
            JSONObject jsonObj = new JSONObject(errData);
            int errno = jsonObj.getInt("errno");
            if (errno!=0) {
                loginFail(-1);
            }else{
                // optString yields "" when data is absent, and that string is still handed to
                // TokenInfo.pareJson.
                String tokenData = jsonObj.optString("data");
                tokenInfo = TokenInfo.pareJson(tokenData);

                // jsonExt carries only the access token to the game's login-success callback.
                JSONObject jsonExt = new JSONObject();
                try {
                    jsonExt.put("access_token",tokenInfo.getAccessToken());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // After an account switch the singleton is flagged and "1" is passed in place of
                // null. The flag is cleared before the callback, so a later ordinary login passes
                // null again.
                if(changingUser){
                    CommonBackLoginInfo.getInstance().isChangeUser = true;
                    changingUser=false;
                    callback.onLoginSuccess("","",jsonExt,"1",handler);
                }else{
                    callback.onLoginSuccess("","",jsonExt,null,handler);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Code 0 gives 0, and codes -1, -2 and 1 give -2. Any other code, such as 3, and any parse
     * failure fire no pay callback at all.
     */
    public void handlePayResult(String payJson) {
        try {
            JSONObject jsonObj = new JSONObject(payJson);
            // 0 为支付成功，其余已知返回码均按支付失败回调
            int error_code = jsonObj.getInt("error_code");

            switch (error_code) {
                case 0:// 支付成功
                    callback.onPayFinish(0);
                    break;
                case -1:
                    callback.onPayFinish(-2);
                    break;
                case -2:
                    callback.onPayFinish(-2);
                    break;
                case 1:
                    callback.onPayFinish(-2);
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Static, so it holds the role data last sent by any instance; ExitCallback2 resends it as
     * exitServer on an exit result whose which is 2.
     */
    static CommonSdkExtendData lastExtendData;
	/**
	 * Builds the stat map for Matrix.statEventInfo. Text fields that are empty or equal to "none"
	 * get the "无" placeholder, and a VIP level that does not parse, for example "v3", becomes 0.
	 * professionroleid, professionrolename, balance and ranking are always fixed placeholders.
	 */
	public static void sendRoleData(Activity activity, String actionName, CommonSdkExtendData roleData) {
        //角色创建/提升 / 进入游戏 / 主动退出这四处调用都要进行数据上传
        lastExtendData = roleData;
        // 未填写的可选参数传"无"

        String profession = "无";
        if(!TextUtils.isEmpty(roleData.getProfession())&&!roleData.getProfession().equals("none")){
            profession = roleData.getProfession();
        }

        String gender = "无";
        if(!TextUtils.isEmpty(roleData.getGender())&&!roleData.getGender().equals("none")){
            gender = roleData.getGender();
        }

        int vipLevel = 0;
        if(!TextUtils.isEmpty(roleData.getVipLevel())&&!roleData.getVipLevel().equals("none"))
        {
            try {
                vipLevel = Integer.parseInt(roleData.getVipLevel());
            } catch (NumberFormatException e) {
                e.printStackTrace();
                vipLevel = 0;
            }
        }

        String partyName = "无";
        if(!TextUtils.isEmpty(roleData.getPartyname())&&!roleData.getPartyname().equals("none"))
        {
            partyName = roleData.getPartyname();
        }

        String partyroleName = "无";
        if(!TextUtils.isEmpty(roleData.getPartyrolename())&&!roleData.getPartyrolename().equals("none"))
        {
            partyroleName = roleData.getPartyrolename();
        }

        String friendList = "无";
        // A null or empty list stays "无". Otherwise each friend becomes an object with roleid,
        // intimacy, nexusid and nexusname, so two friends give a two-element JSON array string; if
        // any put fails, the placeholder is restored.
        if(roleData.getFriendlist()!=null&&roleData.getFriendlist().size()>0){
            try
            {
                JSONArray listobj = new JSONArray();
                for(int i = 0; i < roleData.getFriendlist().size(); i ++){
                    // Elements are cast, so every list entry must be a RoleFriend.
                    RoleFriend friend = (RoleFriend) roleData.getFriendlist().get(i);
                    JSONObject obj = new JSONObject();
                    obj.put("roleid", friend.roleid);
                    obj.put("intimacy", friend.intimacy);
                    obj.put("nexusid", friend.nexusid);
                    obj.put("nexusname", friend.nexusName);
                    listobj.put(obj);
                }
                friendList = listobj.toString();
            }catch(JSONException e){
                e.printStackTrace();
                friendList = "无";
            }
        }

        HashMap<String, Object> map = new HashMap<String , Object>();
        // zoneid and zonename come from the server id and name getters; the remaining role fields
        // are passed as returned.
        map.put("zoneid", roleData.getServceId());
        map.put("zonename", roleData.getServceName());
        map.put("roleid", roleData.getRoleId());
        map.put("rolename", roleData.getRoleName());
        map.put("type", actionName);
        map.put("professionid", roleData.getProfessionid());
        map.put("profession", profession);
        map.put("gender", gender);
        map.put("professionroleid", 0);
        map.put("professionrolename", "无");
        map.put("rolelevel", roleData.getRoleLevel());
        map.put("power", roleData.getPower());
        map.put("vip", vipLevel);
        map.put("balance", "无");
        map.put("partyid", roleData.getPartyid());
        map.put("partyname", partyName);
        map.put("partyroleid", roleData.getPartyroleid());
        map.put("partyrolename", partyroleName);
        map.put("friendlist", friendList);
        map.put("ranking", "无");

        Matrix.statEventInfo(activity, map);
        Logger.d("send 360 data new map type="+actionName);
    }

	public static void sendExitServerData(Activity activity, CommonSdkExtendData roleData) {
		// Sends the same report with action exitServer, which also stores roleData again as
		// lastExtendData.
		sendRoleData(activity, "exitServer", roleData);
	}
}
