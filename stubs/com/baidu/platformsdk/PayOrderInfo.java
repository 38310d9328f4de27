// Stand-in for the Baidu platform SDK (com.baidu.platformsdk): the order handed to BDGameSDK.pay.
package com.baidu.platformsdk;

public class PayOrderInfo {
	private String cooperatorOrderSerial, productName, extInfo, cpUid;
	private long totalPriceCent;
	private int ratio;

	public void setCooperatorOrderSerial(String cooperatorOrderSerial) {
		this.cooperatorOrderSerial = cooperatorOrderSerial;
	}

	public String getCooperatorOrderSerial() {
		return cooperatorOrderSerial;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductName() {
		return productName;
	}

	public void setTotalPriceCent(long totalPriceCent) {
		this.totalPriceCent = totalPriceCent;
	}

	public long getTotalPriceCent() {
		return totalPriceCent;
	}

	public void setRatio(int ratio) {
		this.ratio = ratio;
	}

	public void setExtInfo(String extInfo) {
		this.extInfo = extInfo;
	}

	public String getExtInfo() {
		return extInfo;
	}

	public void setCpUid(String cpUid) {
		this.cpUid = cpUid;
	}
}
