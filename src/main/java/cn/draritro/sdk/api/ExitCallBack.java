/*
 * Callback whose onFinish hands the implementer an order id string and an int status.
 */
package cn.draritro.sdk.api;

public interface ExitCallBack {
	
	public void onFinish(String orderId,int status);
}
