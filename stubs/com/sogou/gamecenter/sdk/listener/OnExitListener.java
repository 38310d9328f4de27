// Stand-in for the Sogou game center SDK (com.sogou.gamecenter.sdk): exit callback class.
package com.sogou.gamecenter.sdk.listener;

import android.content.Context;

public abstract class OnExitListener {
	public OnExitListener(Context context) {
	}

	public abstract void onCompleted();
}
