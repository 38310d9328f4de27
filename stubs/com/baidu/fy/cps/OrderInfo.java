// Stand-in for the Baidu CPS promotion SDK (com.baidu.fy.cps): an order to tag.
package com.baidu.fy.cps;

public class OrderInfo {
	private String orderSerial;
	private int amount;
	private int virtualAmount;

	public void setOrderSerial(String orderSerial) {
		this.orderSerial = orderSerial;
	}

	public void setIapId(String iapId) {
	}

	public void setPaymentType(int paymentType) {
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setVirtualAmount(int virtualAmount) {
		this.virtualAmount = virtualAmount;
	}

	@Override
	public String toString() {
		return "order " + orderSerial + " amount " + amount + " for " + virtualAmount;
	}
}
