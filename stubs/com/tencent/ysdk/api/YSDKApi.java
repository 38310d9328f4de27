// Stand-in for Tencent YSDK (com.tencent.ysdk.api.YSDKApi): QQ / WeChat login and game-coin recharge.
// login answers the registered UserListener with flag 0: the open_id comes from the app and the platform, the tokens
// also from the login count. recharge answers "not paid" (ret 1, flag 4001 cancelled) unless a test switched
// standin.Billing.paying on and a user is logged in; then ret 0, payState 0, realSaveNum = the coins asked for and
// ysdkExtInfo = the ysdkExt given.
package com.tencent.ysdk.api;

import android.app.Activity;
import android.content.Intent;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;

public class YSDKApi {
	private static String packageName = "";
	private static UserListener userListener;
	private static UserLoginRet current;
	private static int logins;

	public static void onCreate(Activity activity) {
		packageName = activity.getPackageName();
	}

	public static void onDestroy(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onRestart(Activity activity) {
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public static void handleIntent(Intent intent) {
	}

	public static void setUserListener(UserListener listener) {
		userListener = listener;
	}

	public static void setBuglyListener(BuglyListener listener) {
	}

	public static void login(ePlatform platform) {
		String openId = Integer.toHexString((packageName + "|" + platform).hashCode()).toUpperCase();
		String token = Integer.toHexString((openId + "|" + ++logins).hashCode());
		UserLoginRet ret = new UserLoginRet("at" + token, "pt" + token);
		ret.flag = 0;
		ret.ret = 0;
		ret.platform = platform == ePlatform.QQ ? 1 : 2;
		ret.open_id = openId;
		ret.pf = "desktop_m_" + platform.name().toLowerCase();
		ret.pf_key = "pk" + token;
		current = ret;
		if (userListener != null) {
			userListener.OnLoginNotify(ret);
		}
	}

	public static void logout() {
		current = null;
	}

	public static void queryUserInfo(ePlatform platform) {
		if (userListener != null) {
			userListener.OnRelationNotify(new UserRelationRet());
		}
	}

	public static void getLoginRecord(UserLoginRet ret) {
	}

	public static void recharge(String zoneId, String saveValue, boolean isMappedZoneId, byte[] resData,
			String ysdkExt, PayListener listener) {
		PayRet ret = new PayRet();
		ret.ysdkExtInfo = ysdkExt;
		if (standin.Billing.paying && current != null) {
			ret.platform = current.platform;
			ret.realSaveNum = Integer.parseInt(saveValue);
			ret.msg = "支付成功";
		} else {
			ret.ret = 1;
			ret.flag = 4001;
			ret.payState = 1;
			ret.msg = "用户取消";
		}
		listener.OnPayNotify(ret);
	}
}
