package cn.draritro.commonsdk.api;

import android.app.Activity;

/** 有自己闪屏的渠道SDK */
public interface IWelcome {

	void initWelcomeActivity(Activity activity, KKKCallback callback);
}
