package cn.draritro.commonsdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;

/** Extra calls a few channel SDKs offer. */
public interface IChannelInterface {

	void updateApk(Context context, boolean force, Handler handler);

	void onWindowFocusChanged();

	void showReLoginBefore(Activity activity);

	void onConfigurationChanged(Configuration newConfig);

	void postGiftCode(String code);
}
