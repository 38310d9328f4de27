// Stand-in for the Downjoy (Dangle) game SDK (com.downjoy): result of the login, pay and exit dialogs.
package com.downjoy;

public interface CallbackListener<T> {
	void callback(int responseCode, T data);
}
