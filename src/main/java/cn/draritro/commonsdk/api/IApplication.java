package cn.draritro.commonsdk.api;

import android.app.Application;
import android.content.Context;

/** 需要Application回调的渠道SDK */
public interface IApplication {

	void initPluginInAppcation(Application application, Context context);

	void initGamesApi(Application application);
}
