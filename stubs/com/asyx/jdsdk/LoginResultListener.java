// Stand-in for the JD game SDK (com.asyx.jdsdk): callback interface.
package com.asyx.jdsdk;

public interface LoginResultListener {
	void loginFail();
	void loginSuccess(String playerId, String token);
}
