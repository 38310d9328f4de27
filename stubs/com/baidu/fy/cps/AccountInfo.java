// Stand-in for the Baidu CPS promotion SDK (com.baidu.fy.cps): the logged-in account to tag.
package com.baidu.fy.cps;

public class AccountInfo {
	String accountId;

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}
}
