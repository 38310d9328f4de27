/*
 * Treats a Downjoy logout as an account switch and reports it through ReloginOnFinish with status
 * 0; logout errors are ignored.
 */
package cn.draritro.commonsdk.impl;

import android.util.Log;

import com.downjoy.LogoutListener;

class DangleLogoutListener implements LogoutListener {
	final DangleImpl owner;

	DangleLogoutListener(DangleImpl impl) {
		owner = impl;
	}

	public void onLogoutSuccess() {// 切换账号
		Log.i("123", "切换账号");
		owner.callBack.ReloginOnFinish("切换账号", 0);
	}

	@Override
	public void onLogoutError(String errorMsg) {

	}

}
