package cn.draritro.commonsdk.api;

import android.app.Application;
import android.content.Context;

/** Channel SDKs that need the Application's hooks. */
public interface IApplication {

	void initPluginInAppcation(Application application, Context context);

	void initGamesApi(Application application);
}
