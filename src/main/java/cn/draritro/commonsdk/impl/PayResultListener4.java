/*
 * Maps pay events onto ImplCallback.onPayFinish. Success reports 0 and failure reports -2; the
 * finish and wait events only log and report no result.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.pptv.vassdk.agent.listener.PayListener;
import com.pptv.vassdk.agent.model.PayResult;

class PayResultListener4 implements PayListener {

    final ChannelSdkContext channel;

	@Override
	public void onPayFinish() {
		// Only logged: the result code reaches implCallback from onPaySuccess or onPayFail.
		Logger.d("支付完成");
	}

	@Override
	public void onPaySuccess(@SuppressWarnings("rawtypes") PayResult result) {
		Logger.d("支付成功");
		 channel.implCallback.onPayFinish(0);
	}

	@Override
	public void onPayFail(@SuppressWarnings("rawtypes") PayResult result) {
		Logger.d("支付失败");
		 channel.implCallback.onPayFinish(-2);
	}

	@Override
	public void onPayWait(@SuppressWarnings("rawtypes") PayResult result) {
		// A pending payment sends no onPayFinish, so the caller gets a result only from the
		// success or fail event.
		Logger.d("支付等待");
	}

    PayResultListener4(ChannelSdkContext channelsdkcontext)
    {
        channel = channelsdkcontext;
    }
}
