// Stand-in for the Ewan super SDK (cn.ewan.supersdk.open): callback interface.
package cn.ewan.supersdk.open;

public interface SuperLoginListener {
	void onLoginSuccess(SuperLogin info);
	void onLoginFail(String result);
	void onLoginCancel();
	void onNoticeGameToSwitchAccount();
	void onSwitchAccountSuccess(SuperLogin info);
}
