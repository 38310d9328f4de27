// Stand-in for the Toutiao game SDK (com.ss.android): callback interface.
package com.ss.android.login.sdk;

public interface StatusCallback {
	void onSuccess(String accessToken, long uid);
	void onException(Exception e);
}
