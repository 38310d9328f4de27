// Stand-in for the Umipay (Youmi "ouwan") game SDK (net.ouwan.umipay.android.api): exit dialog callback (4 = exit).
package net.ouwan.umipay.android.api;

public interface ExitDialogCallbackListener {
	void onExit(int code);
}
