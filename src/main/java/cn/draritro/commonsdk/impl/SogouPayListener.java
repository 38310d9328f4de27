/*
 * Reports Sogou payment results to the owner's implCallback: success gives onPayFinish(0), and
 * every failure gives -2 whether or not an order id came back.
 */
package cn.draritro.commonsdk.impl;

import com.sogou.gamecenter.sdk.listener.PayCallbackListener;

class SogouPayListener implements PayCallbackListener {

	SogouPayListener(SogouSdkImpl k){
		owner = k;
	}
	final SogouSdkImpl owner;

	@Override
	public void paySuccess(String orderId, String appData) {
		owner.implCallback.onPayFinish(0);
		
	}

	@Override
	public void payFail(int code, String orderId, String message) {
		if (orderId != null) {

			owner.implCallback.onPayFinish(-2);
		} else {
			owner.implCallback.onPayFinish(-2);
		}
		
	}

}
