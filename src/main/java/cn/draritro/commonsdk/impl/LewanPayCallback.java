/*
 * Maps Lewan pay callbacks to onPayFinish codes. Cancel and failure report -2, while both success
 * and onSubmint report 0, so a submitted order counts as finished. Every callback except onCancel
 * logs the raw result map.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.lewanduo.sdk.activity.ILewanPayCallBack;

import java.util.TreeMap;

class LewanPayCallback
implements ILewanPayCallBack{
	final LewanSdkImpl owner;
	
	LewanPayCallback(LewanSdkImpl owner) {
		this.owner = owner;
	}

	public void onCancel()
	{
		owner.implCallback.onPayFinish(-2);
	}
	
	public void onPayFail(TreeMap<String, String> payResult) {
		Logger.d("ILewanPayCallBack $ onPayFail " + payResult);
		owner.implCallback.onPayFinish(-2);
	}
	
	 public void onPaySuccess(TreeMap<String, String> payResult) {
	    Logger.d("ILewanPayCallBack $ onPaySuccess " + payResult);
	    owner.implCallback.onPayFinish(0);
	  }
	
	public void onSubmint(TreeMap<String, String> payResult) {
		Logger.d("ILewanPayCallBack $ onSubmint " + payResult);
		owner.implCallback.onPayFinish(0);
	}
}
