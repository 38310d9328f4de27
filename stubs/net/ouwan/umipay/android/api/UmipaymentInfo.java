// Stand-in for the Umipay (Youmi "ouwan") game SDK (net.ouwan.umipay.android.api): an order handed to the pay view.
package net.ouwan.umipay.android.api;

public class UmipaymentInfo {
	int serviceType, amount, minFee, payMoney;
	boolean singlePayMode;
	String desc, tradeno, roleGrade, roleId, roleName, serverId, customInfo;

	public void setServiceType(int v) { serviceType = v; }
	public void setAmount(int v) { amount = v; }
	public void setSinglePayMode(boolean v) { singlePayMode = v; }
	public void setMinFee(int v) { minFee = v; }
	public void setPayMoney(int v) { payMoney = v; }
	public void setDesc(String v) { desc = v; }
	public void setTradeno(String v) { tradeno = v; }
	public void setRoleGrade(String v) { roleGrade = v; }
	public void setRoleId(String v) { roleId = v; }
	public void setRoleName(String v) { roleName = v; }
	public void setServerId(String v) { serverId = v; }
	public void setCustomInfo(String v) { customInfo = v; }
}
