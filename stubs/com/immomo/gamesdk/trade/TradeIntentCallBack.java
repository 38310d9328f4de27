// Stand-in for the Momo game SDK (com.immomo.gamesdk): pay result callback.
package com.immomo.gamesdk.trade;

import android.content.Context;
import android.content.Intent;

public interface TradeIntentCallBack {
	void doSuccess(int tradeType, Intent data, Context context);

	void doFail(int error, String msg, Context context);

	void doCancel(Context context);
}
