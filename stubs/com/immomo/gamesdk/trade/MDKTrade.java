// Stand-in for the Momo game SDK (com.immomo.gamesdk): billing: answers doCancel ("not paid") unless a test switched standin.Billing.paying on.
package com.immomo.gamesdk.trade;

import android.app.Activity;
import android.content.Intent;

import com.immomo.gamesdk.exception.MDKException;

import standin.Billing;

public class MDKTrade {
	private static final MDKTrade INSTANCE = new MDKTrade();

	public static MDKTrade getInstance() {
		return INSTANCE;
	}

	public void gotoPay(String productId, String orderId, MDKTradeType type, TradeIntentCallBack callBack, Activity activity) throws MDKException {
		if (Billing.paying) {
			callBack.doSuccess(type.ordinal(), new Intent().putExtra("orderId", orderId), activity);
		} else {
			callBack.doCancel(activity);
		}
	}
}
