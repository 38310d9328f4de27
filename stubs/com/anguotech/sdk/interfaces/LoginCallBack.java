// Stand-in for the KuaiYong/AnGuo game SDK (com.anguotech): callback interface.
package com.anguotech.sdk.interfaces;

import com.anguotech.sdk.bean.UserInfoLogin;

public interface LoginCallBack {
	void onLoginCancel();
	void onLoginFailed(String msg);
	void onLoginSuccess(UserInfoLogin userInfo);
	void onLogoutSuccess(String msg);
	void onLogoutFailed(String msg);
	void onLogoutCancel();
}
