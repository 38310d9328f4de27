/*
 * Forwards exit results to the owning KkkCommonSdk's callBack, passing code 0 through unchanged
 * and turning any other code into 2.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.sdk.api.ExitCallBack;

class ExitCallBackAdapter implements ExitCallBack {
	final KkkCommonSdk impl;

	ExitCallBackAdapter(KkkCommonSdk kkkCommonSdk) {
		impl = kkkCommonSdk;
	}

	public void onFinish(String msg ,int code){
		if(code == 0){
			impl.callBack.exitViewOnFinish(msg, 0);
		}else{
			impl.callBack.exitViewOnFinish(msg, 2);
		}
	}
}
