// Stand-in for Tencent YSDK (com.tencent.ysdk): the recharge result.
package com.tencent.ysdk.module.pay;

public interface PayListener {
	void OnPayNotify(PayRet ret);
}
