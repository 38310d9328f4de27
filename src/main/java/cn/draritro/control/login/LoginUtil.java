/*
 * Helpers that turn login and charge outcomes into CommonSdkCallBack calls and keep the
 * CommonBackLoginInfo singleton up to date. startLogin hands the work to LoginTask on a new
 * thread, which ends in onLoginSuccess or onLoginFail. setLoginData fills the singleton and the
 * request params before a login is verified.
 */
package cn.draritro.control.login;

import android.app.Activity;
import android.os.Handler;

import cn.draritro.commonsdk.api.CommonInterface;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonBackChargeInfo;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.control.CommonSdkMangerImpl;
import cn.draritro.control.entry.CommonsdkState;

import java.util.HashMap;

import org.json.JSONObject;

public class LoginUtil {


    /**
     * Any status other than CHARGE_SUCECSS is reported as -2, so CHARGE_FAIL (-1) reaches the
     * callback as -2. A null callback is skipped.
     */
    public static void onChargeFinish(CommonSdkCallBack callBack, int status) {
        CommonBackChargeInfo chargeInfo = new CommonBackChargeInfo();

        if (status == CommonsdkState.CHARGE_SUCECSS) {
            chargeInfo.statusCode = CommonsdkState.CHARGE_SUCECSS;
            chargeInfo.desc = "充值流程完成";
        } else {
            chargeInfo.statusCode = -2;
            chargeInfo.desc = "充值流程未完成";
        }
        if (callBack != null) {
            callBack.chargeOnFinish(chargeInfo.toString(), chargeInfo.statusCode);
        }
    }

    /**
     * statusCode is not set here; the callback gets whatever the singleton already holds, such as
     * LOGIN_SUCCESS from setLoginData. The callback runs before isLogined becomes true.
     */
    static void onLoginSuccess(CommonBackLoginInfo info, CommonSdkCallBack callBack) {
        Logger.d(info.toString());
        callBack.loginOnFinish(info.toString(), info.statusCode);
        CommonBackLoginInfo.getInstance().isLogined   = true ;
    }

    /**
     * Overwrites the shared singleton, clearing user and sign fields, so later reads see the
     * failure. callBack must not be null.
     */
    public static void onLoginFail(Activity activity, CommonSdkCallBack callBack, int status) {
        CommonBackLoginInfo loginInfo = CommonBackLoginInfo.getInstance();
        loginInfo.userId = "";
        // Milliseconds since the epoch, written as decimal text.
        loginInfo.timestamp = System.currentTimeMillis() + "";
        loginInfo.statusCode = status;
        loginInfo.guid = "";
        loginInfo.cp_ext = "";
        loginInfo.new_sign = "";
        Logger.d("ShowLoginFail=" + loginInfo.toString());
        callBack.loginOnFinish(loginInfo.toString(), loginInfo.statusCode);
    }

    /**
     * params must be non-null because user_id is always put. A null userName becomes "".
     */
    public static void setLoginData(Activity activity, String userId, String userName, String token, JSONObject dataJson, HashMap<String, String> params) {
        CommonBackLoginInfo.getInstance().userId =userId;
        if (userName == null) {
            userName = "";
        }
        CommonBackLoginInfo.getInstance().userName = userName;
        CommonBackLoginInfo.getInstance().statusCode = CommonsdkState.LOGIN_SUCCESS;
        CommonBackLoginInfo.getInstance().hasCheck = false;
        CommonBackLoginInfo.getInstance().platformChanleId = CommonSdkMangerImpl.getInstance().getPlatformChanleId(activity);
        // hasCheck is true only when session data is supplied, and only then is it sent as "data".
        if (dataJson != null) {
            CommonBackLoginInfo.getInstance().setSessionData(dataJson);
            CommonBackLoginInfo.getInstance().hasCheck = true ;
            params.put("data", dataJson.toString());
        }
        params.put("user_id", userId);
    }

    /**
     * Each call starts its own thread rather than using TaskExecutor, so callbacks arrive on that
     * thread, not the caller's.
     */
    public static void startLogin(final Activity activity, String sdkAppID, final HashMap<String, String> params, final Handler handler,
		            final CommonSdkCallBack commonSdkCallBack, final CommonInterface commonInterface) {
	
        Runnable loginTask = new LoginTask(activity, params, commonSdkCallBack, handler, commonInterface);
        
        new Thread(loginTask).start();       // add async task
     
 }
}
