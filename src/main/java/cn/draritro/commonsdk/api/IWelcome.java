package cn.draritro.commonsdk.api;

import android.app.Activity;

/** Channel SDKs with their own splash. */
public interface IWelcome {

	void initWelcomeActivity(Activity activity, KKKCallback callback);
}
