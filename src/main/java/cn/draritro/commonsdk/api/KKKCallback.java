package cn.draritro.commonsdk.api;

public interface KKKCallback {

	void onSuccess(String result);

	void onFailure(String msg, int code);
}
