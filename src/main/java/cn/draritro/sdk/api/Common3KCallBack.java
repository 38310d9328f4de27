/*
 * Callback with one method, realNameOnFinish, which hands the implementer a single int type.
 */
package cn.draritro.sdk.api;

public interface Common3KCallBack {
	
	public void realNameOnFinish(int type);
}
