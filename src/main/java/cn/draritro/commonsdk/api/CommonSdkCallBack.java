package cn.draritro.commonsdk.api;

/** Results for the game; the game implements it. */
public interface CommonSdkCallBack {

	/** 0 ok, -1 failed */
	void initOnFinish(String result, int code);

	/** result is the login info JSON; 0 ok */
	void loginOnFinish(String result, int code);

	/** codes: see control.entry.CommonsdkState RELOGIN_* */
	void ReloginOnFinish(String result, int code);

	/** 0 paid, -2 failed */
	void chargeOnFinish(String result, int code);

	/** 0 exit, 2 cancel, -1 failed */
	void exitViewOnFinish(String result, int code);

	void logoutOnFinish(String result, int code);

	void getAdultOnFinish(String result, int code);

	void realNameOnFinish(int code);
}
