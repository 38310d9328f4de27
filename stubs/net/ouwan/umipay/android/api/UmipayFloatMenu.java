// Stand-in for the Umipay (Youmi "ouwan") game SDK (net.ouwan.umipay.android.api): the floating menu (no view here; only whether it is shown).
package net.ouwan.umipay.android.api;

import android.app.Activity;

public class UmipayFloatMenu {
	private static final UmipayFloatMenu INSTANCE = new UmipayFloatMenu();
	boolean created, shown;

	public static UmipayFloatMenu getInstance() {
		return INSTANCE;
	}

	public void create(Activity activity) {
		created = true;
	}

	public void show(Activity activity) {
		shown = created;
	}

	public void cancel(Activity activity) {
		shown = false;
	}
}
