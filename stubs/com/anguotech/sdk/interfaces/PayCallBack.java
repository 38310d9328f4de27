// Stand-in for the KuaiYong/AnGuo game SDK (com.anguotech): callback interface.
package com.anguotech.sdk.interfaces;

public interface PayCallBack {
	void onSuccess(Object result);
	void onFail(Object result);
	void onCancel();
}
