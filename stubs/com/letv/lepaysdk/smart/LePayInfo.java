// Stand-in for the LeTV pay SDK (com.letv.lepaysdk): the order handed to LeGameSDK.doPay.
package com.letv.lepaysdk.smart;

import java.util.LinkedHashMap;
import java.util.Map;

public class LePayInfo {
	final Map<String, String> values = new LinkedHashMap<>();

	public void setLetv_user_access_token(String value) {
		values.put("letv_user_access_token", value);
	}

	public void setLetv_user_id(String value) {
		values.put("letv_user_id", value);
	}

	public void setNotify_url(String value) {
		values.put("notify_url", value);
	}

	public void setCooperator_order_no(String value) {
		values.put("cooperator_order_no", value);
	}

	public void setPrice(String value) {
		values.put("price", value);
	}

	public void setProduct_id(String value) {
		values.put("product_id", value);
	}

	public void setProduct_name(String value) {
		values.put("product_name", value);
	}

	public void setProduct_desc(String value) {
		values.put("product_desc", value);
	}

	public void setPay_expire(String value) {
		values.put("pay_expire", value);
	}

	public void setCurrency(String value) {
		values.put("currency", value);
	}

	public void setProduct_urls(String value) {
		values.put("product_urls", value);
	}

	public void setExtro_info(String value) {
		values.put("extro_info", value);
	}
}
