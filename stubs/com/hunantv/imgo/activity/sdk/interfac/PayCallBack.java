// Stand-in for the Mango TV game SDK (com.hunantv.imgo.activity.sdk): pay result callback.
package com.hunantv.imgo.activity.sdk.interfac;

import com.hunantv.imgo.activity.sdk.bean.OrderInfo;

public interface PayCallBack {
	void paySuccess(OrderInfo orderInfo);

	void payFailed(int code, String msg);

	void cancel();
}
