// Stand-in for the Lewan ("lewanduo") game SDK (com.lewanduo.sdk): holder of the login state callback type.
package com.lewanduo.sdk.view;

public final class LoginView {
	private LoginView() {
	}

	public interface LoginStateInfo {
		void onLoginSuccess(String json);

		void onLoginFailed(String msg);

		void onLoginCancel();
	}
}
