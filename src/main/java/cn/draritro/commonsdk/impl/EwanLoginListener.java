/*
 * Applies Ewan login and account-switch events to EwanImpl. A normal login success stores the
 * openid and username, then reports through notifyLoginSuccess. Failure and cancel are both
 * reported as -1. For account switches, a switch notice clears the account, and a switch success
 * stores the new account and reports it with the switch flag set.
 */
package cn.draritro.commonsdk.impl;

import cn.ewan.supersdk.open.SuperLogin;
import cn.ewan.supersdk.open.SuperLoginListener;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.Logger;

class EwanLoginListener implements SuperLoginListener {
	final EwanImpl owner;

	EwanLoginListener(EwanImpl owner) {
		this.owner = owner;
	}

	@Override
	public void onLoginSuccess(SuperLogin info) {
		// The fields must be set before notifyLoginSuccess, which reads them into the result.
		owner.openId = info.getOpenid();
		owner.userName = info.getUsername();
		owner.notifyLoginSuccess(info.getToken(), false);
	}

	@Override
	public void onLoginFail(String result) {
		// 登陆失败
		owner.callback.onLoginFail(-1);
	}

	@Override
	public void onLoginCancel() {
		// 取消登录
		owner.callback.onLoginFail(-1);
	}

	@Override
	public void onNoticeGameToSwitchAccount() {
		Logger.d("************************** onNoticeGameToSwitchAccount");
		owner.openId = "";
		owner.userName = "";
		// Relogin code 4 is also used when the switch succeeds.
		owner.sdkCallback.ReloginOnFinish("切换账号成功", 4);
	}

	@Override
	public void onSwitchAccountSuccess(SuperLogin info) {
		Logger.d("************************** onSwitchAccountSuccess");
		// The relogin notice is sent before the new openId and userName are stored and before the
		// login success, so the game hears of the switch first.
		owner.sdkCallback.ReloginOnFinish("切换账号成功", 4);
		owner.openId = info.getOpenid();
		owner.userName = info.getUsername();
		// Marks the shared login info as a changed user before the success is sent.
		CommonBackLoginInfo.getInstance().isChangeUser = true;
		owner.notifyLoginSuccess(info.getToken(), true);
	}
}
