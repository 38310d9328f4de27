// Stand-in for the Huawei game service SDK (com.huawei.gameservice.sdk): sign-in and billing. Results go to the
// GameEventHandler of each call (rtnCode 0 = done). Login reports the player, then the auth-sign result (isAuth = 1);
// pay logs the amount and description it is handed; its result map has returnCode "0" only when a test turned billing
// on ("30000" = cancelled otherwise).
package com.huawei.gameservice.sdk;

import android.app.Activity;
import android.util.Log;

import com.huawei.gameservice.sdk.control.GameEventHandler;
import com.huawei.gameservice.sdk.model.PayResult;
import com.huawei.gameservice.sdk.model.Result;
import com.huawei.gameservice.sdk.model.UserResult;

import java.util.HashMap;
import java.util.Map;

public class GameServiceSDK {
	private static String appId;
	private static int logins;

	public static void init(Activity activity, String appId, String cpId, String providerAuthority,
			GameEventHandler handler) {
		GameServiceSDK.appId = appId;
		handler.onResult(new Result());
	}

	public static void login(Activity activity, GameEventHandler handler, int authType) {
		UserResult player = new UserResult();
		player.playerId = appId + "" + (9000 + ++logins);
		player.displayName = "hw" + player.playerId;
		handler.onResult(player);
		UserResult auth = new UserResult();
		auth.isAuth = Integer.valueOf(1);
		auth.playerId = player.playerId;
		auth.ts = "" + System.currentTimeMillis();
		auth.gameAuthSign = Integer.toHexString((appId + auth.playerId + auth.ts).hashCode());
		handler.onResult(auth);
	}

	public static void checkUpdate(Activity activity, GameEventHandler handler) {
		handler.onResult(new Result());
	}

	public static void startPay(Activity activity, Map<String, Object> payInfo, GameEventHandler handler) {
		Log.d("huawei", "pay " + payInfo.get("amount") + " yuan: " + payInfo.get("productDesc"));
		Map<String, String> resultMap = new HashMap<String, String>();
		resultMap.put("returnCode", standin.Billing.paying ? "0" : "30000");
		resultMap.put("requestId", String.valueOf(payInfo.get("requestId")));
		handler.onResult(new PayResult(resultMap));
	}

	public static void addPlayerInfo(Activity activity, HashMap<String, String> playerInfo, GameEventHandler handler) {
		handler.onResult(new Result());
	}

	public static void showFloatWindow(Activity activity) {
	}

	public static void hideFloatWindow(Activity activity) {
	}

	public static void destroy(Activity activity) {
	}
}
