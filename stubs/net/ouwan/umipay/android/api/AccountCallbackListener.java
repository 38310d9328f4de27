// Stand-in for the Umipay (Youmi "ouwan") game SDK (net.ouwan.umipay.android.api): login/logout callback given to initSDK.
package net.ouwan.umipay.android.api;

public interface AccountCallbackListener {
	void onLogout(int code, Object ext);

	void onLogin(int code, GameUserInfo userInfo);
}
