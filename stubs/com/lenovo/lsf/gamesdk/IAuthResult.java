// Stand-in for the Lenovo game SDK (com.lenovo.lsf.gamesdk): login / quit result.
package com.lenovo.lsf.gamesdk;

public interface IAuthResult {
	void onFinished(boolean success, String data);
}
