/*
 * Handles the result of reLogin's switchUser call like a fresh login. It stores the new user id on
 * the owner and runs handleLoginSuccess with isChange false, and a failure reports
 * onLoginFail(-1).
 */
package cn.draritro.commonsdk.impl;

import com.sogou.gamecenter.sdk.bean.UserInfo;
import com.sogou.gamecenter.sdk.listener.SwitchUserListener;

class SogouReloginListener implements SwitchUserListener {
	SogouReloginListener(SogouSdkImpl k) {
		owner = k;
	}

	final SogouSdkImpl owner;

	@Override
	public void switchSuccess(int code, UserInfo userInfo) {
		owner.userId = "" + String.valueOf(userInfo.getUserId());
		owner.handleLoginSuccess(userInfo, false);
	}

	@Override
	public void switchFail(int code, String message) {
		owner.implCallback.onLoginFail(-1);
	}

}
