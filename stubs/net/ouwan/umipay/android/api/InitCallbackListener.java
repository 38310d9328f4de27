// Stand-in for the Umipay (Youmi "ouwan") game SDK (net.ouwan.umipay.android.api): init result callback.
package net.ouwan.umipay.android.api;

public interface InitCallbackListener {
	void onSdkInitFinished(int code, String msg);
}
