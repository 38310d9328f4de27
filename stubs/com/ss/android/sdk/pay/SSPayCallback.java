// Stand-in for the Toutiao game SDK (com.ss.android): callback interface.
package com.ss.android.sdk.pay;

public interface SSPayCallback {
	void onPayResult(int resultCode, String resultMsg);
}
