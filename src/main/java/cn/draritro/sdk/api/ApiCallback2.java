package cn.draritro.sdk.api;

public interface ApiCallback2 {

	// 网络请求结果，无网络或请求失败时为""
	public void onResult(String response);
}
