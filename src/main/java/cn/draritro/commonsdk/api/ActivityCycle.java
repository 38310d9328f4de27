package cn.draritro.commonsdk.api;

import android.app.Activity;
import android.content.Intent;

/** 需要游戏Activity生命周期的渠道SDK */
public interface ActivityCycle {

	void onStart(Activity activity);

	void onRestart(Activity activity);

	void onResume(Activity activity);

	void onPause(Activity activity);

	void onStop(Activity activity);

	void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

	void onNewIntent(Activity activity, Intent intent);
}
