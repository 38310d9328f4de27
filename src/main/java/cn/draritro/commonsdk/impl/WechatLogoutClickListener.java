/*
 * On click, clears loginFlag and hides the login dialog. With auto login on, an empty
 * userInfo.loginType just finishes auto login and returns; any other value cancels auto login and
 * logs out of YSDK. It then starts platform 1 login.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.view.View;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.ToastUtil;
import cn.draritro.commonsdk.util.Utils;

import com.tencent.ysdk.api.YSDKApi;

class WechatLogoutClickListener implements View.OnClickListener {

	final YsdkImpl outer;
	final Activity activity;

	WechatLogoutClickListener(YsdkImpl outer, Activity activity) {
		super();

		this.outer = outer;
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.outer.loginFlag = false;
		this.outer.loginDialog.hide();
		if(this.outer.autoLoginEnabled) {
			if(this.outer.userInfo.loginType.equals("")) {
				this.outer.loginDialog.onAutoLoginFinish();
				Logger.d("");
				return;
			}

			this.outer.loginDialog.onAutoLoginCancel();
			Logger.d("取消自动登录，清除票据");
			this.outer.logoutYsdk();
		}

		// A non-null, non-empty current type is logged out of YSDKApi and cleared, then logs in
		// with true. A null or empty type logs in with false.
		if(this.outer.loginType != null && !this.outer.loginType.equals("")) {
			YSDKApi.logout();
			this.outer.loginType = "";
			this.outer.loginWithPlatform(1, true);
		}else{
			this.outer.loginWithPlatform(1, false);
		}

		this.outer.saveLoginType("");
		// A toast is shown when the checked package is not installed on the device.
		if(!Utils.isPackageInstalled(this.activity, "com.tencent.mm")) {
			ToastUtil.toastInfo(this.activity, "");
		}
	}
}
