// Stand-in for the PPTV game SDK (com.pptv.vassdk): pay result listener (onPayFinish follows every result).
package com.pptv.vassdk.agent.listener;

import com.pptv.vassdk.agent.model.PayResult;

@SuppressWarnings("rawtypes")
public interface PayListener {
	void onPayFinish();

	void onPaySuccess(PayResult result);

	void onPayFail(PayResult result);

	void onPayWait(PayResult result);
}
