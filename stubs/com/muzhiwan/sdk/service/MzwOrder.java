// Stand-in for the Muzhiwan game SDK (com.muzhiwan.sdk): the order handed to MzwSdkController.doPay.
package com.muzhiwan.sdk.service;

public class MzwOrder {
	private float money;
	private String productname;
	private String productdesc;
	private String extern;

	public float getMoney() {
		return money;
	}

	public void setMoney(float money) {
		this.money = money;
	}

	public String getProductname() {
		return productname;
	}

	public void setProductname(String productname) {
		this.productname = productname;
	}

	public String getProductdesc() {
		return productdesc;
	}

	public void setProductdesc(String productdesc) {
		this.productdesc = productdesc;
	}

	public String getExtern() {
		return extern;
	}

	public void setExtern(String extern) {
		this.extern = extern;
	}
}
