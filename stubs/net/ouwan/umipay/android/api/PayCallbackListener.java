// Stand-in for the Umipay (Youmi "ouwan") game SDK (net.ouwan.umipay.android.api): pay result callback (2 = paid).
package net.ouwan.umipay.android.api;

public interface PayCallbackListener {
	void onPay(int code);
}
