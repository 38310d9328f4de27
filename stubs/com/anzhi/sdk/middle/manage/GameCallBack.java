// Stand-in for the Anzhi game SDK (com.anzhi.sdk.middle): the one result callback of every SDK step.
package com.anzhi.sdk.middle.manage;

public interface GameCallBack {
	void callBack(int state, String message);
}
