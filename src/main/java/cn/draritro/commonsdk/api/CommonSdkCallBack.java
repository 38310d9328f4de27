package cn.draritro.commonsdk.api;

/** 通用SDK给游戏的结果回调，由游戏实现 */
public interface CommonSdkCallBack {

	/** 0 成功，-1 失败 */
	void initOnFinish(String result, int code);

	/** result 为登录信息JSON；0 成功 */
	void loginOnFinish(String result, int code);

	/** code 见 control.entry.CommonsdkState 的 RELOGIN_* */
	void ReloginOnFinish(String result, int code);

	/** 0 支付成功，-2 失败 */
	void chargeOnFinish(String result, int code);

	/** 0 退出，2 取消，-1 失败 */
	void exitViewOnFinish(String result, int code);

	void logoutOnFinish(String result, int code);

	void getAdultOnFinish(String result, int code);

	void realNameOnFinish(int code);
}
