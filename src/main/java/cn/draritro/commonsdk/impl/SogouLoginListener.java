/*
 * Handles the Sogou login result. On success it stores the user id as a string on the owner before
 * handleLoginSuccess reads it, and on failure it reports onLoginFail(-1).
 */
package cn.draritro.commonsdk.impl;

import com.sogou.gamecenter.sdk.bean.UserInfo;
import com.sogou.gamecenter.sdk.listener.LoginCallbackListener;

class SogouLoginListener implements LoginCallbackListener{
	SogouLoginListener(SogouSdkImpl k){
		owner = k;
	}
	final SogouSdkImpl owner;

	@Override
	public void loginSuccess(int code, UserInfo userInfo) {
		owner.userId = "" + String.valueOf(userInfo.getUserId());
		owner.handleLoginSuccess(userInfo,false);
	}

	@Override
	public void loginFail(int code, String message) {
		owner.implCallback.onLoginFail(-1);
		
	}
	
}
