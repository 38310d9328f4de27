// Stand-in for the Toutiao game SDK (com.ss.android): callback interface.
package com.ss.android.login.sdk;

public interface LogoutCallback {
	void onSuccess(boolean result);
}
