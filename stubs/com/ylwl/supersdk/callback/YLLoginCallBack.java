// Stand-in for the YouLong super SDK (com.ylwl.supersdk): login result.
package com.ylwl.supersdk.callback;

import com.ylwl.supersdk.model.params.UserInfo;

public interface YLLoginCallBack {
	void onLoginSuccess(UserInfo userInfo);

	void onLoginFailed();

	void onLoginCanceled();
}
