// Stand-in for the Huawei game service SDK (com.huawei.gameservice.sdk): a call's result code.
package com.huawei.gameservice.sdk.model;

public class Result {
	public int rtnCode;
	public String description;
}
