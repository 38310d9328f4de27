// Stand-in for the Meizu game SDK (com.meizu.gamesdk): exit dialog result (1 = exit, 2 = continue).
package com.meizu.gamesdk.model.callback;

public interface MzExitListener {
	void callback(int code, String msg);
}
