// Stand-in for the PPTV game SDK (com.pptv.vassdk): login result listener.
package com.pptv.vassdk.agent.listener;

import com.pptv.vassdk.agent.model.UserInfo;

public interface LoginListener {
	void onLoginSuccess(UserInfo userInfo);

	void onLoginCancel();
}
