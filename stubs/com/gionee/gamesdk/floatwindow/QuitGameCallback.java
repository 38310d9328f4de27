// Stand-in for the Gionee (Amigo) game SDK (com.gionee.gamesdk): exit dialog result.
package com.gionee.gamesdk.floatwindow;

public interface QuitGameCallback {
	void onCancel();

	void onQuit();
}
