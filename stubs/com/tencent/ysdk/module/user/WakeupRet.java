// Stand-in for Tencent YSDK (com.tencent.ysdk): a wake-up (launch from QQ/WeChat) result.
package com.tencent.ysdk.module.user;

public class WakeupRet {
	public int flag;
}
