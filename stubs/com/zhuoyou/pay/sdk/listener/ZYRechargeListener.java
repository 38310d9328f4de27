// Stand-in for the ZhuoYi pay SDK (com.zhuoyou.pay.sdk): the payment result.
package com.zhuoyou.pay.sdk.listener;

import com.zhuoyou.pay.sdk.entity.PayParams;

public interface ZYRechargeListener {
	void fail(PayParams params, String message);

	void success(PayParams params, String message);
}
