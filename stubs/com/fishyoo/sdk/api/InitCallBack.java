// Stand-in for the Fishyoo game SDK (com.fishyoo.sdk): the init result callback.
package com.fishyoo.sdk.api;

public interface InitCallBack {
	void callback(int code, String message);
}
