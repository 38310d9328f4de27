// Stand-in for the Xiaomi game center SDK (com.xiaomi.gamecenter.sdk): exit dialog result (10001 = exit).
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
	void onExit(int code);
}
