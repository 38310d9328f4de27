// Stand-in for the Gfan game SDK (com.mappn.sdk): holder of the exit listener type.
package com.mappn.sdk.exit;

public final class ExitControl {
	private ExitControl() {
	}

	public interface Listener {
		void exit(boolean exit);
	}
}
