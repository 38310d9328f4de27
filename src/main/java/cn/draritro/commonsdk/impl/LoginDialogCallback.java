/*
 * Handles the two login dialog choices. Auto login clears loginFlag and reports success through
 * the outer YsdkImpl. Switching user logs out first and then shows the login view again, so no
 * stale session carries over.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.QQLoginDialog;

class LoginDialogCallback implements QQLoginDialog.QQLoginDialogCallback {

	final YsdkImpl outer;

	LoginDialogCallback(YsdkImpl outer) {
		super();

		this.outer = outer;
	}

	@Override
	public void onAutoLogin() {
		this.outer.loginFlag = false;
		Logger.d("自动登录发送登录回调");
		this.outer.notifyLoginSuccess();
	}

	@Override
	public void onSwitchUser() {
		Logger.d("login dialog onSwitchUser");
		this.outer.logoutSuccess(this.outer.activity);
		this.outer.loginDialog.showLoginView();
	}
}
