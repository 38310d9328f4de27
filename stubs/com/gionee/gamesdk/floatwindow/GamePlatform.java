// Stand-in for the Gionee (Amigo) game SDK (com.gionee.gamesdk): sign-in and the exit dialog. Login answers through
// the LoginListener of the call with an account built from the app key given to init; the exit dialog answers "quit".
package com.gionee.gamesdk.floatwindow;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.gionee.gsp.GnEFloatingBoxPositionModel;

public class GamePlatform {
	public interface LoginListener {
		void onCancel();

		void onError(Object error);

		void onSuccess(AccountInfo accountInfo);
	}

	private static String appKey;
	private static int logins;

	public static void init(Application application, String appKey) {
		GamePlatform.appKey = appKey;
	}

	public static void requestFloatWindowsPermission(Activity activity) {
	}

	public static void setFloatingBoxOriginPosition(GnEFloatingBoxPositionModel position) {
	}

	public static void loginAccount(Activity activity, boolean autoLogin, LoginListener listener) {
		AccountInfo info = new AccountInfo();
		info.mUserId = Integer.toHexString(String.valueOf(appKey).hashCode()) + (++logins);
		info.mPlayerId = "p" + info.mUserId;
		info.mNickName = "amigo" + info.mUserId;
		info.mToken = Integer.toHexString((appKey + info.mPlayerId + System.nanoTime()).hashCode());
		listener.onSuccess(info);
	}

	public static void quitGame(Activity activity, QuitGameCallback callback) {
		callback.onQuit();
	}

	public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}
}
