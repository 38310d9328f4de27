// Stand-in for the LieBao game SDK (com.lb.sdk): callback interface.
package com.lb.sdk.listener;

import com.lb.sdk.bean.LoginResult;
import com.lb.sdk.bean.Response;

public interface ILBSDKListener {
	void onResult(Response result);
	void onPayResult(Response result);
	void onLogout(Response result);
	void onLoginResult(LoginResult result);
	void onExit(Response result);
}
