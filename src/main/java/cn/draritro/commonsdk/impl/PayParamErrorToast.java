/*
 * A Runnable that LenovoSdkImpl.startPay posts to the UI thread when building or submitting a
 * payment throws; it toasts on the owner's current activity.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.ToastUtil;

class PayParamErrorToast
implements Runnable
{
	final LenovoSdkImpl owner;
	
	PayParamErrorToast(LenovoSdkImpl owner) {
		this.owner = owner;
	}

	public void run()
	{
		ToastUtil.toastInfo(this.owner.activity, "支付参数异常");
	}
}
