// Stand-in for the Gfan game SDK (com.mappn.sdk): holder of the init listener type.
package com.mappn.sdk.init;

public final class InitControl {
	private InitControl() {
	}

	public interface Listener {
		void onComplete();
	}
}
