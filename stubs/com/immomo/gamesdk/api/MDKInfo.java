// Stand-in for the Momo game SDK (com.immomo.gamesdk): the signed-in user's profile.
package com.immomo.gamesdk.api;

import android.app.Activity;

import com.immomo.gamesdk.bean.MDKPersional;
import com.immomo.gamesdk.exception.MDKException;
import com.immomo.gamesdk.http.HttpCallBack;

public class MDKInfo {
	public void getPersonalInfo(Activity activity, HttpCallBack<MDKPersional> callBack) throws MDKException {
		MDKPersional user = MDKMomo.currentUser();
		if (user == null) {
			throw new MDKException("not logged in");
		}
		callBack.doSucess(user);
	}
}
