package org.cocos2dx.lua;

import android.app.Application;
import android.content.Context;

import cn.draritro.control.CommonSdkMangerImpl;

/** 渠道 SDK 在 Application 中的初始化，先于闪屏和游戏界面 */
public class AppApplication extends Application {

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		CommonSdkMangerImpl.getInstance().initPluginInAppcation(this, base);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		CommonSdkMangerImpl.getInstance().initGamesApi(this);
	}
}
