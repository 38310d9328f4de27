// Stand-in for the Sogou game center SDK (com.sogou.gamecenter.sdk): callback interface.
package com.sogou.gamecenter.sdk.listener;

public interface InitCallbackListener {
	void initSuccess();
	void initFail(int code, String message);
}
