// Stand-in for Tencent YSDK (com.tencent.ysdk): the login platforms (QQ = 1, WX = 2 in UserLoginRet.platform).
package com.tencent.ysdk.framework.common;

public enum ePlatform {
	QQ, WX
}
