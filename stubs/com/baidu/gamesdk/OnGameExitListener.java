// Stand-in for the Baidu game SDK (com.baidu.gamesdk): exit dialog result.
package com.baidu.gamesdk;

public interface OnGameExitListener {
	void onGameExit();
}
