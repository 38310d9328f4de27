// Stand-in for the Baidu CPS promotion SDK (com.baidu.fy.cps): the app's id and key.
package com.baidu.fy.cps;

public class BDCpsSettings {
	String appId;
	String appKey;

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}
}
