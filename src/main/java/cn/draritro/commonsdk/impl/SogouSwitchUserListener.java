/*
 * Handles an account switch started from the float menu. On success it stores the new user id on
 * the owner, reports ReloginOnFinish with code 4, then runs handleLoginSuccess with isChange true.
 * A failed switch reports onLoginFail(-1).
 */
package cn.draritro.commonsdk.impl;

import android.util.Log;

import com.sogou.gamecenter.sdk.bean.UserInfo;
import com.sogou.gamecenter.sdk.listener.SwitchUserListener;

class SogouSwitchUserListener implements SwitchUserListener{
	SogouSwitchUserListener(SogouSdkImpl k){
		owner = k;
	}
	final SogouSdkImpl owner;


	@Override
	public void switchSuccess(int code, UserInfo userInfo) {
		 Log.i("123", "switchSuccess");
		 owner.userId = "" + String.valueOf(userInfo.getUserId());
		 owner.callBack.ReloginOnFinish("切换账号成功", 4);
		 owner.handleLoginSuccess(userInfo,true);
		
	}

	@Override
	public void switchFail(int code, String message) {
		 Log.i("123", "switchFail");
		owner.implCallback.onLoginFail(-1);
		
	}
	
}
