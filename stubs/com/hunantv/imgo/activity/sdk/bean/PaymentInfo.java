// Stand-in for the Mango TV game SDK (com.hunantv.imgo.activity.sdk): the order handed to HunanTVSDK.pay.
package com.hunantv.imgo.activity.sdk.bean;

import java.util.LinkedHashMap;
import java.util.Map;

public class PaymentInfo {
	final Map<String, String> values = new LinkedHashMap<>();

	public void setMoney(String value) {
		values.put("Money", value);
	}

	public void setProductName(String value) {
		values.put("ProductName", value);
	}

	public void setProductId(String value) {
		values.put("ProductId", value);
	}

	public void setUserId(String value) {
		values.put("UserId", value);
	}

	public void setAppId(String value) {
		values.put("AppId", value);
	}

	public void setAppKey(String value) {
		values.put("AppKey", value);
	}

	public void setExt(String value) {
		values.put("Ext", value);
	}

	public void setZoneName(String value) {
		values.put("ZoneName", value);
	}

	public void setZone_id(String value) {
		values.put("Zone_id", value);
	}

	public void setLoginAccount(String value) {
		values.put("LoginAccount", value);
	}

	public void setNickname(String value) {
		values.put("Nickname", value);
	}
}
