/*
 * Receives the Sogou exit dialog result and, on completion, reports game exit with status 0
 * through the owning SogouSdkImpl.
 */
package cn.draritro.commonsdk.impl;

import android.content.Context;

import com.sogou.gamecenter.sdk.listener.OnExitListener;

class SogouExitListener extends OnExitListener {

	SogouExitListener(SogouSdkImpl k, Context context) {
		super(context);
		owner = k;
	}

	final SogouSdkImpl owner;


	@Override
	public void onCompleted() {
			owner.callBack.exitViewOnFinish("游戏退出", 0);
	}

}
