/*
 * A Handler that answers every message, whatever its what or payload, by reporting a finished exit
 * with code 0 to the Lenovo implementation's sdkCallBack.
 */
package cn.draritro.commonsdk.impl;

import android.os.Handler;
import android.os.Message;

class ExitHandler
extends Handler
{
	final LenovoSdkImpl owner;
	
	ExitHandler(LenovoSdkImpl owner) {
		this.owner = owner;
	}

	public void handleMessage(Message msg)
	{
		this.owner.sdkCallBack.exitViewOnFinish("退出游戏", 0);
	}
}
