// Stand-in for the YouLong super SDK (com.ylwl.supersdk): an order handed to the pay view.
package com.ylwl.supersdk.model.params;

public class PayParams {
	int amount;
	String username, orderid, rolename, productname, gameserver, extra;

	public void setUsername(String v) { username = v; }
	public void setAmount(int v) { amount = v; }
	public void setOrderid(String v) { orderid = v; }
	public void setRolename(String v) { rolename = v; }
	public void setProductname(String v) { productname = v; }
	public void setGameserver(String v) { gameserver = v; }
	public void setExtra(String v) { extra = v; }
}
