/*
 * Runnable that hands its captured token map to the outer YsdkImpl callback's refreshToken, on
 * whatever thread runs it.
 */
package cn.draritro.commonsdk.impl;

import java.util.HashMap;

class RefreshTokenTask implements Runnable {

	final YsdkImpl.YsdkCallback adapter;
	final HashMap tokenParams;

	RefreshTokenTask(YsdkImpl.YsdkCallback adapter, HashMap tokenParams) {
		super();

		this.adapter = adapter;
		this.tokenParams = tokenParams;
	}

	@Override
	public void run() {
		this.adapter.outer.callback.refreshToken(this.tokenParams);
	}
}
