package cn.draritro.commonsdk.impl;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.ResultInfo;

// vivo (VIVO)，id 22：没有自己的渠道SDK，使用3k账号系统（KkkCommonSdk）
public class Channel22Impl extends KkkCommonSdk {

	// OrderTask 让 vivo 自己下单：在平台服务器生成订单
	@Override
	public ResultInfo getOderId(CommonSdkChargeInfo payinfo, Activity activity) {
		return implCallback.getOrderId(null, payinfo);
	}
}
