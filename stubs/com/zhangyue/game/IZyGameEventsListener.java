// Stand-in for the Zhangyue iReader game SDK (com.zhangyue): callback interface.
package com.zhangyue.game;

public interface IZyGameEventsListener {
	void onJoin();
	void onExit(int code);
}
