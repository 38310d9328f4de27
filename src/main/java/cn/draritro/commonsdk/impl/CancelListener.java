/*
 * Clears the outer YsdkImpl loginFlag when the login dialog is cancelled, then reports a login
 * finish with code 2 and a fixed message.
 */
package cn.draritro.commonsdk.impl;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {

	final YsdkImpl outer;

	CancelListener(YsdkImpl outer) {
		super();

		this.outer = outer;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		this.outer.loginFlag = false;
		this.outer.sdkCallBack.loginOnFinish("关闭登陆界面", 2);
	}
}
