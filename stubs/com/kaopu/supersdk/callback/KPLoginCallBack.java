// Stand-in for the Kaopu super SDK (com.kaopu.supersdk): login result callback.
package com.kaopu.supersdk.callback;

import com.kaopu.supersdk.model.UserInfo;

public interface KPLoginCallBack {
	void onLoginSuccess(UserInfo userInfo);
	void onLoginFailed();
	void onLoginCanceled();
}
