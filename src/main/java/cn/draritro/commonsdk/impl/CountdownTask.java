/*
 * Waits up to ten one-second steps and posts message 1 to the outer handler after each step. At
 * each check, a set outer loginFlag ends the loop early and is cleared, so the next countdown
 * starts clear. An interrupted sleep is only printed, and the post still happens.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

class CountdownTask implements Runnable {

	final YsdkImpl.YsdkCallback adapter;

	CountdownTask(YsdkImpl.YsdkCallback adapter) {
		super();

		this.adapter = adapter;
	}

	@Override
	public void run() {
		int i;
		for(i = 0; i < 10; ++i) {
			if(this.adapter.outer.loginFlag) {
				this.adapter.outer.loginFlag = false;
				break;
			}

			try {
				Thread.sleep(1000);
			}
			catch(InterruptedException e) {
				e.printStackTrace();
			}

			Logger.d("" + (i + 1));
			this.adapter.outer.handler.sendEmptyMessage(1);
		}
	}
}
