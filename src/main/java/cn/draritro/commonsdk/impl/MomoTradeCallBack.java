/*
 * Turns Momo payment outcomes into MomoImpl callback codes: success gives 0, failure shows the
 * SDK's message in a Toast and gives -2, and cancel gives -2 without a message.
 */
package cn.draritro.commonsdk.impl;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.immomo.gamesdk.trade.TradeIntentCallBack;

class MomoTradeCallBack implements TradeIntentCallBack{

	private final MomoImpl impl;
	MomoTradeCallBack(MomoImpl impl) {
		super();
		this.impl = impl;
	}

	@Override
	public void doSuccess(int tradeType, Intent data, Context context) {
		impl.callback.onPayFinish(0);
	}

	@Override
	public void doFail(int error, String msg, Context context) {
		Toast.makeText(impl.activity, msg, Toast.LENGTH_SHORT).show();
		impl.callback.onPayFinish(-2);
	}

	@Override
	public void doCancel(Context context) {
		impl.callback.onPayFinish(-2);
	}

}
