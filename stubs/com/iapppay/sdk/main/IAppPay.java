// Stand-in for the iPay (AiBei) SDK (com.iapppay.sdk.main.IAppPay): login answers with a user id made from the
// login params and the app; pay answers "not paid" (cancel code 2) unless a test switched standin.Billing.paying on.
// Every sign it hands out is remembered so IAppPayOrderUtils can check it.
package com.iapppay.sdk.main;

import android.app.Activity;

import com.iapppay.interfaces.callback.ILoginResultCallback;
import com.iapppay.interfaces.callback.IPayResultCallback;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class IAppPay {
	static final Set<String> issued = Collections.synchronizedSet(new HashSet<String>());
	private static String appId;

	public static void init(Activity activity, int orientation, String appid, String cpSecret, String cpKey) {
		appId = appid;
	}

	public static void startLogin(Activity activity, String loginParams, ILoginResultCallback callback) {
		if (appId == null || loginParams == null) {
			callback.onFaild("-1", "not initialised");
			return;
		}
		String userId = "ipay" + Integer.toHexString((loginParams + "|" + activity.getPackageName()).hashCode() & 0x7fffffff);
		String sign = Integer.toHexString((userId + System.nanoTime()).hashCode());
		issued.add(sign);
		Map<String, String> result = new HashMap<String, String>();
		result.put("iapppayUserid", userId);
		result.put("sign", sign);
		callback.onSuccess(result);
	}

	public static void startPay(Activity activity, String transdata, IPayResultCallback callback) {
		Map<String, String> extra = new HashMap<String, String>();
		if (!standin.Billing.paying) {
			callback.onPayResult(2, null, "支付取消", extra);
			return;
		}
		String sign = Integer.toHexString((transdata + System.nanoTime()).hashCode());
		issued.add(sign);
		callback.onPayResult(0, sign, transdata, extra);
	}
}
