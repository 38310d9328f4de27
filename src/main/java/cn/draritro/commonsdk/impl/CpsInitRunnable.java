/*
 * Sets up Baidu CPS on its own thread after a two-second delay. The steps run in a fixed order:
 * settings, promotion, receiver registration, and finally the cpsReady flag.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Looper;

import cn.draritro.commonsdk.util.Logger;

class CpsInitRunnable implements Runnable {
	final BaiduCpsImpl cps;
	final Activity activity;

	CpsInitRunnable(BaiduCpsImpl cps, Activity activity) {
		this.cps = cps;
		this.activity = activity;
	}

	@Override
	public void run() {
		// Prepares a Looper for this background thread, which Looper.loop() below then runs.
		Looper.prepare();
		try {
			Logger.d("bdcps sleep 2s");
			Thread.sleep(2000L);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// An interrupt only shortens the delay; init still runs.
		cps.initCpsSettings();
		cps.startCpsPromotion();
		// The inner receiver class needs its outer instance, hence cps.new.
		cps.receiver = cps.new CpsBroadcastReceiver();
		IntentFilter intetnFilter = new IntentFilter("cn.draritro.change.user");
		intetnFilter.addAction("cn.draritro.sdk.pay.action");
		activity.registerReceiver(cps.receiver, intetnFilter);
		// Set last, so controlFlow forwards lifecycle calls only after every step above has run.
		cps.cpsReady = true;
		// Blocks here, handling this thread's message queue, so the thread does not end after
		// init.
		Looper.loop();
	}
}
