/*
 * Receives the result of QQ5Sdk.enterGame for EnterGameTask, and ignores both success and failure.
 */
package cn.draritro.commonsdk.impl;

import com.qq5sdk.api.EnterGameCallBack;

class EnterGameCallback
    implements EnterGameCallBack
{

    final EnterGameTask task;

    public void success(){}

    public void failed(String s){}
    EnterGameCallback(EnterGameTask entergametask) {
		task = entergametask;
	}
}
