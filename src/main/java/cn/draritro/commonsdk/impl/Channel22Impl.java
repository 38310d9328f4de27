package cn.draritro.commonsdk.impl;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.ResultInfo;

// vivo (VIVO), id 22: no channel SDK of its own, runs the 3k account system (KkkCommonSdk)
public class Channel22Impl extends KkkCommonSdk {

	// OrderTask 让 vivo 自己下单：在平台服务器生成订单
	@Override
	public ResultInfo getOderId(CommonSdkChargeInfo payinfo, Activity activity) {
		return implCallback.getOrderId(null, payinfo);
	}
}
