/*
 * Handles Fanyue SDK results posted as Messages. what 4609 carries a LoginCallbackInfo and 4610 a
 * PayCallbackInfo, matching the codes FanyueImpl passes to showLoginView and showPayView. Login
 * results are stored on the owner before branching.
 */
package cn.draritro.commonsdk.impl;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.draritro.commonsdk.util.Logger;

import com.fanyue.fygamesdk.LoginCallbackInfo;
import com.fanyue.fygamesdk.PayCallbackInfo;

class FanyueHandler extends Handler {
	final FanyueImpl owner;

	FanyueHandler(FanyueImpl impl) {
		owner = impl;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 4609:
			owner.loginInfo = (LoginCallbackInfo) msg.obj;
			Logger.d(" 登录回调  " + owner.loginInfo.toString());
			// Result codes 0, -1 and -2 are checked in separate ifs; any other code reports
			// nothing.
			if (owner.loginInfo.resultCode == 0) {
				owner.userId = ""+owner.loginInfo.userId;
				owner.implCallback.onLoginSuccess("" + owner.loginInfo.userId, owner.loginInfo.fyid, null, null, null);
			}
			if (owner.loginInfo.resultCode == -1) {
				owner.notifyLoginFail(-1);
			}
			// Result -2 counts as success if an earlier login set userId; otherwise it is reported
			// as failure.
			if (owner.loginInfo.resultCode == -2) {
				if(TextUtils.isEmpty(owner.userId)){
					owner.notifyLoginFail(-3);
				}else {
					owner.implCallback.onLoginSuccess("" + owner.loginInfo.userId, owner.loginInfo.fyid, null, null, null);
				}
			}
			break;
		case 4610:
			PayCallbackInfo callbackInfo = (PayCallbackInfo) msg.obj;
			Logger.d(" 充值回调  " + callbackInfo.toString());
			// Any nonzero status counts as payment failure -2.
			if (callbackInfo.statusCode == 0) {
				owner.implCallback.onPayFinish(0);
			} else {
				owner.implCallback.onPayFinish(-2);
			}
			break;
		default:
			break;
		}
	}
}
