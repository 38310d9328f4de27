// Stand-in for the Sogou game center SDK (com.sogou.gamecenter.sdk): the floating menu (no view here).
package com.sogou.gamecenter.sdk.views;

import com.sogou.gamecenter.sdk.listener.SwitchUserListener;

public class FloatMenu {
	public void setParamsXY(int x, int y) {
	}

	public void setSwitchUserListener(SwitchUserListener listener) {
	}

	public void show() {
	}

	public void hide() {
	}
}
