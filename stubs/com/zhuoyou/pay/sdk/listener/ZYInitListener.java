// Stand-in for the ZhuoYi pay SDK (com.zhuoyou.pay.sdk): the init result.
package com.zhuoyou.pay.sdk.listener;

public interface ZYInitListener {
	void iniFail(String message);

	void iniSuccess();
}
