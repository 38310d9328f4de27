/*
 * On click, clears loginFlag and hides the login dialog. With auto login on, a saved "qq" type
 * just finishes auto login and returns; any other type cancels auto login and logs out of YSDK.
 * Otherwise it starts platform 0 login.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.view.View;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.ToastUtil;
import cn.draritro.commonsdk.util.Utils;

import com.tencent.ysdk.api.YSDKApi;

class QqLogoutClickListener implements View.OnClickListener {

	final YsdkImpl outer;
	final Activity activity;

	QqLogoutClickListener(YsdkImpl outer, Activity activity) {
		super();

		this.outer = outer;
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.outer.loginFlag = false;
		this.outer.loginDialog.hide();
		if(this.outer.autoLoginEnabled) {
			if(this.outer.userInfo.loginType.equals("qq")) {
				this.outer.loginDialog.onAutoLoginFinish();
				Logger.d("");
				return;
			}

			this.outer.loginDialog.onAutoLoginCancel();
			Logger.d("取消自动登录，清除票据");
			this.outer.logoutYsdk();
		}

		// A null or "qq" current type logs in with false. Any other type is first logged out of
		// YSDKApi and replaced by "qq", then logs in with true.
		if(this.outer.loginType == null || this.outer.loginType.equals("qq")) {
			this.outer.loginWithPlatform(0, false);
		}else{
			YSDKApi.logout();
			this.outer.loginType = "qq";
			this.outer.loginWithPlatform(0, true);
		}

		this.outer.saveLoginType("");
		// A toast is shown when the checked package is not installed on the device.
		if(!Utils.isPackageInstalled(this.activity, "com.tencent.mobileqq")) {
			ToastUtil.toastInfo(this.activity, "");
		}
	}
}
