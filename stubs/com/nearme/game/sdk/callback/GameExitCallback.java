// Stand-in for the OPPO game center SDK (com.nearme.game.sdk): exit dialog result.
package com.nearme.game.sdk.callback;

public interface GameExitCallback {
	void exitGame();
}
