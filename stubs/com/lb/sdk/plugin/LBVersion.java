// Stand-in for the LieBao game SDK (com.lb.sdk): version check (no update here).
package com.lb.sdk.plugin;

public class LBVersion {
	private static final LBVersion INSTANCE = new LBVersion();

	public static LBVersion getInstance() {
		return INSTANCE;
	}

	public void checkVersion() {
	}
}
