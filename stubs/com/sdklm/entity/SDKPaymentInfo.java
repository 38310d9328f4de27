// Stand-in for the ShouMeng game SDK (com.sdklm): the order handed to ShouMengSDKManager.sdkPay.
package com.sdklm.entity;

public class SDKPaymentInfo {
	String cpOrderId;
	String gameGold;
	int money;
	int rate;
	int payType;
	String productName;
	String roleId;
	String roleName;
	String extStr;

	public void setCpOrderId(String cpOrderId) {
		this.cpOrderId = cpOrderId;
	}

	public void setGameGold(String gameGold) {
		this.gameGold = gameGold;
	}

	public void setMoney(int money) {
		this.money = money;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setExtStr(String extStr) {
		this.extStr = extStr;
	}
}
