// Stand-in for Tencent YSDK (com.tencent.ysdk): a recharge result (ret 0 and payState 0 = paid; ysdkExtInfo echoes
// the ysdkExt given to recharge).
package com.tencent.ysdk.module.pay;

public class PayRet {
	public int ret;
	public int flag;
	public int platform;
	public int payState;
	public int payChannel;
	public int provideState;
	public int realSaveNum;
	public String msg;
	public String extendInfo;
	public String ysdkExtInfo;

	@Override
	public String toString() {
		return "ret=" + ret + " flag=" + flag + " payState=" + payState + " realSaveNum=" + realSaveNum + " msg=" + msg;
	}
}
