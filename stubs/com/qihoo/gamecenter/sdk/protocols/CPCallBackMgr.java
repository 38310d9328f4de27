// Stand-in for the Qihoo 360 game SDK (com.qihoo.gamecenter.sdk): messages from the SDK (init done, account switch).
package com.qihoo.gamecenter.sdk.protocols;

import android.content.Context;

public class CPCallBackMgr {
	public interface MatrixCallBack {
		void execute(Context context, int functionCode, String message);
	}
}
