package cn.draritro.commonsdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;

/** 部分渠道SDK提供的额外接口 */
public interface IChannelInterface {

	void updateApk(Context context, boolean force, Handler handler);

	void onWindowFocusChanged();

	void showReLoginBefore(Activity activity);

	void onConfigurationChanged(Configuration newConfig);

	void postGiftCode(String code);
}
