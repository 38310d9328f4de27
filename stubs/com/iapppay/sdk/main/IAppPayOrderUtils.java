// Stand-in for the iPay (AiBei) SDK (com.iapppay.sdk.main.IAppPayOrderUtils): builds the order/login strings and
// checks the signs of results. A sign checks out only if this SDK issued it (IAppPay keeps them) and a key is given.
package com.iapppay.sdk.main;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class IAppPayOrderUtils {
	private final StringBuilder order = new StringBuilder();

	private IAppPayOrderUtils put(String key, Object value) {
		order.append(order.length() == 0 ? "" : "&").append(key).append('=').append(value);
		return this;
	}

	public void setAppid(String appid) {
		put("appid", appid);
	}

	public void setWaresid(int waresid) {
		put("waresid", waresid);
	}

	public void setCporderid(String cporderid) {
		put("cporderid", cporderid);
	}

	public void setAppuserid(String appuserid) {
		put("appuserid", appuserid);
	}

	public void setPrice(float price) {
		put("price", price);
	}

	public void setWaresname(String waresname) {
		put("waresname", waresname);
	}

	public void setCpprivateinfo(String cpprivateinfo) {
		put("cpprivateinfo", cpprivateinfo);
	}

	public void setNotifyurl(String notifyurl) {
		put("notifyurl", notifyurl);
	}

	public String getTransdata(String privateKey) {
		return order + "&sign=" + Integer.toHexString((order + privateKey).hashCode());
	}

	public static String getLoginParams(String appId, String privateKey) {
		return "appid=" + appId + "&sign=" + Integer.toHexString((appId + privateKey).hashCode());
	}

	public static boolean checkPayResult(String sign, String publicKey) {
		return !TextUtils.isEmpty(publicKey) && IAppPay.issued.contains(sign);
	}

	public static Map<String, String> checkLoginResult(Map<String, String> result, String publicKey) {
		Map<String, String> checked = new HashMap<String, String>();
		if (!TextUtils.isEmpty(publicKey) && result != null && IAppPay.issued.contains(result.get("sign"))) {
			checked.putAll(result);
		}
		return checked;
	}
}
