// Stand-in for the Downjoy (Dangle) game SDK (com.downjoy): sign-out from the SDK's own window.
package com.downjoy;

public interface LogoutListener {
	void onLogoutSuccess();

	void onLogoutError(String errorMsg);
}
