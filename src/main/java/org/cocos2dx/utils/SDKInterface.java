/*
 * Abstract adapter that each platform SDK integration extends and SDKHelper.setInterface installs.
 * SDKHelper calls its request, query and lifecycle methods, and posts results back to Lua with
 * runOnGLThread on the activity field. A subclass built with a null activity therefore makes every
 * SDKHelper callback do nothing.
 */
package org.cocos2dx.utils;

import android.content.Intent;
import android.content.res.Configuration;

import org.cocos2dx.lib.Cocos2dxActivity;

public abstract class SDKInterface {
	protected Cocos2dxActivity activity = null;
	public SDKInterface (Cocos2dxActivity act){
		activity = act;
	}
	/**
	 * Stored through setLastCargeNum and read back by subclasses through getLastChargeNum; this
	 * class does not use it itself.
	 */
	private int mLastCargeNum = 0;
	public void setLastCargeNum(int lastChargeNum){
		mLastCargeNum = lastChargeNum;
	}
	protected int getLastChargeNum(){
		return mLastCargeNum;
	}
	/**
	 * SDKHelper.init calls init directly on the caller's thread, while initSdk and the other
	 * request methods are reached through SDKHelper's handler.
	 */
	protected abstract void init();

	protected abstract String getChannelID();
	protected abstract String getPlatform();
	protected abstract String getKKKChanleId();
	protected abstract String getKKKDispatchId();
	protected abstract String getGameInfo();
	protected abstract String getUserAge();
	protected abstract String getApiFlag();
	protected abstract void showLogin();

	protected abstract void logout();

	protected abstract void showUserCenter();

	protected abstract void putPlayerData(String playerData,int putType);

	protected abstract void doPay(String payData);

	protected abstract void onBackKeyClicked();
	
	protected abstract void checkBindPhone();

	protected abstract void showToolBar(int isShow);

	protected abstract void onExitGame();

	protected abstract void showExitAlert(String alertText);
	
	protected abstract void showReLogin();
	
	protected abstract void goGmPage(String gmUrl);
	
	protected abstract void showBindPhoneView();
	
	protected abstract void showPersonView ();

	protected abstract void initSdk();

	protected abstract void onResume();

	protected abstract void onStop();

	protected abstract void onPause();

	protected abstract void onDestroy();

	protected abstract void onRestart();

	protected abstract void onStart();

	protected abstract void onActivityResult(int requestCode, int resultCode, Intent data);

	protected abstract void onNewIntent(Intent intent);

	protected abstract void onWindowFocusChanged(boolean hasFocus);

	protected abstract void onConfigurationChanged(Configuration newConfig);
	/**
	 * Optional hooks with defaults: both capability checks report true, invoke returns an empty
	 * string and invokeOnGLThread does nothing, so a subclass overrides only what its SDK
	 * supports.
	 */
	protected boolean isHasSwitchAccount(){
		return true;
	}
	protected boolean isHasPlatform(){
		return true;
	}
	protected String invoke(String data){
		return "";
	}
	protected void invokeOnGLThread(String data){
		
	}
}
