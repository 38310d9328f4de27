// Stand-in for the Xiaomi game center SDK (com.xiaomi.gamecenter.sdk): pay result.
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {
	void finishPayProcess(int code);
}
