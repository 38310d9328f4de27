// Stand-in for the XMWan game SDK (com.xmwsdk): an order handed to the pay view.
package com.xmwsdk.model;

public class PayInfo {
	String purchase_serial, amount, app_subject, app_description, app_ext1, app_order_id, app_user_id;

	public void setPurchase_serial(String v) { purchase_serial = v; }
	public void setAmount(String v) { amount = v; }
	public void setApp_subject(String v) { app_subject = v; }
	public void setApp_description(String v) { app_description = v; }
	public void setApp_ext1(String v) { app_ext1 = v; }
	public void setApp_order_id(String v) { app_order_id = v; }
	public void setApp_user_id(String v) { app_user_id = v; }
}
