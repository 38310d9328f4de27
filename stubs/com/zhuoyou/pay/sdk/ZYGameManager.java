// Stand-in for the ZhuoYi pay SDK (com.zhuoyou.pay.sdk.ZYGameManager): init answers success; pay answers "not paid"
// (fail) unless a test switched standin.Billing.paying on.
package com.zhuoyou.pay.sdk;

import android.app.Activity;

import com.zhuoyou.pay.sdk.entity.PayParams;
import com.zhuoyou.pay.sdk.listener.ZYInitListener;
import com.zhuoyou.pay.sdk.listener.ZYRechargeListener;

public class ZYGameManager {
	public static void init(Activity activity, ZYInitListener listener) {
		listener.iniSuccess();
	}

	public static void pay(PayParams params, Activity activity, ZYRechargeListener listener) {
		if (standin.Billing.paying) {
			listener.success(params, "支付成功 " + params);
		} else {
			listener.fail(params, "支付未完成 " + params);
		}
	}
}
