// Stand-in for the OPPO game center SDK (com.nearme.game.sdk): the order handed to doPay.
package com.nearme.game.sdk.common.model.biz;

public class PayInfo {
	public final String order;
	private final String attach;
	private final int amount;
	private String productDesc, productName, callbackUrl;

	public PayInfo(String order, String attach, int amount) {
		this.order = order;
		this.attach = attach;
		this.amount = amount;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setCallbackUrl(String callbackUrl) {
		this.callbackUrl = callbackUrl;
	}
}
