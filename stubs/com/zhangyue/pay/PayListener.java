// Stand-in for the Zhangyue iReader game SDK (com.zhangyue): callback interface.
package com.zhangyue.pay;

public interface PayListener {
	void onPayError(int code, String message);
}
