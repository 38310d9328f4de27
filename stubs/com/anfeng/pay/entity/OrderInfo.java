// Stand-in for the AnFeng game SDK (com.anfeng.pay): the order handed to AnFengSDK.pay.
package com.anfeng.pay.entity;

public class OrderInfo {
	public final String orderId;
	private final String amount, productName, attach;

	public OrderInfo(String orderId, String amount, String productName, String attach) {
		this.orderId = orderId;
		this.amount = amount;
		this.productName = productName;
		this.attach = attach;
	}
}
