// Stand-in for the ZhuoYi pay SDK (com.zhuoyou.pay.sdk): one payment's parameters.
package com.zhuoyou.pay.sdk.entity;

public class PayParams {
	private int amount;
	private String orderId;

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setPropsName(String propsName) {
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setExtraParam(String extraParam) {
	}

	@Override
	public String toString() {
		return "order " + orderId + " amount " + amount;
	}
}
