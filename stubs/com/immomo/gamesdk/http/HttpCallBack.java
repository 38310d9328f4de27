// Stand-in for the Momo game SDK (com.immomo.gamesdk): result callback of SDK requests.
package com.immomo.gamesdk.http;

public interface HttpCallBack<T> {
	void doSucess(T result, String... version);

	void doFailure(Exception error, int flag);

	void doCancel();
}
