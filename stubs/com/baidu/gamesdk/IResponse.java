// Stand-in for the Baidu game SDK (com.baidu.gamesdk): result callback of init, login, pay, switch and session.
package com.baidu.gamesdk;

public interface IResponse<T> {
	void onResponse(int resultCode, String resultDesc, T extraData);
}
