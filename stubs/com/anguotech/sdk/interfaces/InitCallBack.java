// Stand-in for the KuaiYong/AnGuo game SDK (com.anguotech): callback interface.
package com.anguotech.sdk.interfaces;

public interface InitCallBack {
	void onSuccess(String msg);
	void onFailed(String msg);
	void onCancel();
}
