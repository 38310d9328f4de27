/*
 * Callback whose single method delivers an int state and a String message to the implementer.
 */
package cn.draritro.sdk.api;

public interface InitCallBack {
	
	public void callback(int state,String msg);
}
