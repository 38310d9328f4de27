// Stand-in for the Momo game SDK (com.immomo.gamesdk): registration, sign-in and player data.
// Login answers doSucess with a user built from the registered app id and the activity, and a vtoken from both.
package com.immomo.gamesdk.api;

import android.app.Activity;
import android.content.Intent;

import com.immomo.gamesdk.bean.MDKPersional;
import com.immomo.gamesdk.http.HttpCallBack;

public class MDKMomo {
	private static final MDKMomo INSTANCE = new MDKMomo();
	String appId;
	MDKPersional user;
	GameServer server;
	boolean active;

	public static MDKMomo defaultMDKMomo() {
		return INSTANCE;
	}

	public void registerWithAppinfo(String appId, String website, String scheme, Activity activity) {
		this.appId = appId;
	}

	public void login(Activity activity, HttpCallBack<MDKPersional> callBack) {
		user = new MDKPersional(appId + Integer.toHexString(System.identityHashCode(activity)));
		callBack.doSucess(user, Integer.toHexString((user.getUserId() + appId).hashCode()));
	}

	// Login above completes without an auth screen, so no auth result is ever pending here.
	public void loginWithAuth(int requestCode, int resultCode, Intent data, HttpCallBack<MDKPersional> callBack, Activity activity) {
	}

	public void logout() {
		user = null;
	}

	public void appBecomeActive() { active = true; }
	public void appBecomeBackgroud() { active = false; }

	public void setGameServer(GameServer server) {
		this.server = server;
	}

	public void submitPlayerDataWithDic(String json) {
	}

	static MDKPersional currentUser() {
		return INSTANCE.user;
	}
}
