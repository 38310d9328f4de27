package cn.draritro.sdk.api;

public interface RedDotCallBack {

	public void onResult(boolean tweet, boolean pkg);
}
