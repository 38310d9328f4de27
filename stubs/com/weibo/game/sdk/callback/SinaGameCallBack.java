// Stand-in for the Sina Weibo game SDK (com.weibo.game.sdk): callback interface.
package com.weibo.game.sdk.callback;

public interface SinaGameCallBack {
	void onResult(int code, Object data);
}
