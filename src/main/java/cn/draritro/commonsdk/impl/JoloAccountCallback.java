/*
 * Handles the Jolo account result. On RESULT_OK with data it builds a JoloUserInfo from the intent
 * extras and stores it on JoloImpl for later charges. It reports success when the user id is
 * non-empty; any other result reports failure -1.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.draritro.commonsdk.entry.JoloUserInfo;
import cn.draritro.commonsdk.util.Logger;

import com.jolo.account.Jolo;

class JoloAccountCallback implements Jolo.onAccountResult {
	final JoloImpl owner;

	JoloAccountCallback(JoloImpl impl) {
		owner = impl;
	}

	public void onAccount(int result, Intent data) {
		if (result == Activity.RESULT_OK && data != null) {
			String userName = data.getStringExtra("user_name");//用户名
			String userId = data.getStringExtra("user_id");//用户游戏ID
			String session = data.getStringExtra("user_session");
			String game_signature = data.getStringExtra("game_signature");
			String signatureStr = data.getStringExtra("signature_string");
			
			JoloUserInfo userInfo = new JoloUserInfo();
			userInfo.setUserName(userName);
			userInfo.setSession(session);
			userInfo.setUserId(userId);
			userInfo.setAccountSign(game_signature);
			// The signature string goes into account and the game signature into accountSign;
			// charge later reads session and user id from this object.
			userInfo.setAccount(signatureStr);
			owner.userInfo = userInfo;
			Logger.d("onAccount account = " + signatureStr);
			Logger.d("onAccount account_sign = " + game_signature);
			// An empty user id still stores userInfo but reports neither success nor failure.
			if (!TextUtils.isEmpty(userId)) {
				owner.implCallback.onLoginSuccess("" + userId, userName, null, null, null);
			}
		} else {
			owner.notifyLoginFail();
		}
	}
}
