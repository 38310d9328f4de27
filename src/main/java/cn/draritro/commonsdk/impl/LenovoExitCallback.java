/*
 * Receives the Lenovo quit result; only a confirmed quit posts message 0 to the owner's
 * ExitHandler, so a declined quit reports nothing.
 */
package cn.draritro.commonsdk.impl;

import com.lenovo.lsf.gamesdk.IAuthResult;

class LenovoExitCallback
implements IAuthResult
{
	final LenovoSdkImpl owner;
	
	LenovoExitCallback(LenovoSdkImpl owner) {
		this.owner = owner;
	}

	public void onFinished(boolean isQuit, String data)
	{
		if (isQuit)
			this.owner.handler.sendEmptyMessage(0);
	}
}
