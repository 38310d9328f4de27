/*
 * Single-method callback whose onFinish takes no arguments and returns nothing.
 */
package cn.draritro.sdk.api;

public interface AnimationCallBack {
	
	public void onFinish();
}
