package org.cocos2dx.lua;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.utils.SDKHelper;
import org.cocos2dx.utils.SystemUtils;

/**
 * 游戏界面：在UI线程初始化各单例，把接口交给 SDKHelper，并转发生命周期
 */
public class AppActivity extends Cocos2dxActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SystemUtils.init(this);
		NotifyInterface.init(this, getResources().getIdentifier("icon", "drawable", getPackageName()),
				getString(getResources().getIdentifier("app_name", "string", getPackageName())));
		SDKHelper.getInstance().setInterface(new CommonSDKInterface(this));
		SDKHelper.getInstance().init();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SDKHelper.getInstance().onResume();
		SDKHelper.getInstance().resumeCallback();
	}

	@Override
	protected void onPause() {
		super.onPause();
		SDKHelper.getInstance().onPause();
		SDKHelper.getInstance().pauseCallback();
	}

	@Override
	protected void onStart() {
		super.onStart();
		SDKHelper.getInstance().onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		SDKHelper.getInstance().onRestart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		SDKHelper.getInstance().onStop();
	}

	@Override
	protected void onDestroy() {
		SDKHelper.getInstance().onDestroy();
		SystemUtils.fini();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		SDKHelper.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		SDKHelper.getInstance().onNewIntent(intent);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		SDKHelper.getInstance().onWindowFocusChanged(hasFocus);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		SDKHelper.getInstance().onConfigurationChanged(newConfig);
	}
}
