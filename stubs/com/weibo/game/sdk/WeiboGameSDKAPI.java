// Stand-in for the Sina Weibo game SDK (com.weibo.game.sdk): sign-in, billing, exit. Code 1 = done.
// The user comes from the app's package; pay answers "not paid" (2) unless standin.Billing.paying; exit answers "exit".
package com.weibo.game.sdk;

import android.app.Activity;

import com.weibo.game.sdk.callback.SinaGameCallBack;
import com.weibo.game.sdk.callback.SinaUser;

public class WeiboGameSDKAPI {
	private static int logins;

	public static void init(Activity activity) {
	}

	public static void login(Activity activity, SinaGameCallBack callBack) {
		String id = "" + Math.abs(activity.getPackageName().hashCode());
		callBack.onResult(1, new SinaUser(id, "sina_" + id, Integer.toHexString((id + (++logins)).hashCode())));
	}

	public static void logout(Activity activity) {
	}

	public static void pay(Activity activity, int amount, String name, String desc, String ext, SinaGameCallBack callBack) {
		callBack.onResult(standin.Billing.paying ? 1 : 2, ext);
	}

	public static void exit(Activity activity, SinaGameCallBack callBack) {
		callBack.onResult(1, null);
	}
}
