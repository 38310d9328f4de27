package cn.draritro.sdk.api;

public interface LoginCallBack {

	public void callback(int code, String uid, String time, String sign, String msg);
}
