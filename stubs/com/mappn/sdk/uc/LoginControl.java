// Stand-in for the Gfan game SDK (com.mappn.sdk): holder of the login listener type.
package com.mappn.sdk.uc;

public final class LoginControl {
	private LoginControl() {
	}

	public interface Listener {
		void onComplete(LoginResult result);
	}
}
