// Stand-in for the Huawei game service SDK (com.huawei.gameservice.sdk): a login result.
package com.huawei.gameservice.sdk.model;

public class UserResult extends Result {
	public Integer isAuth;
	public Integer isChange;
	public String playerId;
	public String displayName;
	public String ts;
	public String gameAuthSign;
}
