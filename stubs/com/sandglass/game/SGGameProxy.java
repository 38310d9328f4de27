// Stand-in for the LinYou/Sandglass game SDK (com.sandglass.game): init, sign-in, billing, exit and role reports.
// Login hands the registered user listener a token made from the product id and sign key; pay answers "not paid"
// unless standin.Billing.paying; exit answers "exit".
package com.sandglass.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sandglass.game.interf.SGCommonResult;
import com.sandglass.game.interf.SGExitCallbackInf;
import com.sandglass.game.interf.SGPayCallBackInf;
import com.sandglass.game.interf.SGReportDataBackInf;
import com.sandglass.game.interf.SGRoleOptCallBackInf;
import com.sandglass.game.interf.SGUserListenerInf;
import com.sandglass.game.model.SGGameConfig;
import com.sandglass.game.model.SGResult;

import java.util.HashMap;

public class SGGameProxy {
	private static final SGGameProxy INSTANCE = new SGGameProxy();
	private SGGameConfig config;
	private SGUserListenerInf userListener;
	private int logins;
	private String uid;

	public static SGGameProxy instance() {
		return INSTANCE;
	}

	public void initWithConfig(Activity activity, SGGameConfig config, SGCommonResult result) {
		this.config = config;
		result.onComplete(new SGResult(true, "init " + config.productId), new Bundle());
	}

	public void setUserListener(Activity activity, SGUserListenerInf listener) {
		userListener = listener;
	}

	public void applicationInit(Activity activity) {
	}

	public void onCreate(Activity activity) {
	}

	public void initServer(Activity activity, String serverId, SGCommonResult result) {
		result.onComplete(new SGResult(true, serverId), new Bundle());
	}

	public void login(Activity activity, Object extra) {
		String token = config.productId + "." + Integer.toHexString((config.productId + config.signKey + (++logins)).hashCode());
		userListener.onLogin(new SGResult(true, token));
	}

	public boolean isSupportChangeAccount(Activity activity, Object extra) {
		return true;
	}

	public void changeAccount(Activity activity, Object extra) {
		logout(activity, extra);
	}

	public void logout(Activity activity, Object extra) {
		uid = null;
		userListener.onLogout(new SGResult(true, "logout"));
	}

	public void payFixed(Activity activity, String productName, String productId, int amount, int count, String ext, SGPayCallBackInf callBack) {
		callBack.onPay(new SGResult(standin.Billing.paying, standin.Billing.paying ? "paid" : "not paid"));
	}

	public void payUnFixed(Activity activity, String productName, String productId, int amount, int count, String ext, SGPayCallBackInf callBack) {
		payFixed(activity, productName, productId, amount, count, ext, callBack);
	}

	public boolean has3rdExitView(Activity activity) {
		return true;
	}

	public void exit(Activity activity, SGExitCallbackInf callBack) {
		callBack.onExit();
	}

	public void submitExtendData(Activity activity, HashMap<String, String> data) {
		System.out.println("sandglass extend data " + uid + " " + data);
	}

	public void reportOptData(Activity activity, String roleName, String roleId, String roleLevel, String tag, String a, String b, SGReportDataBackInf callBack) {
		callBack.onCallBack(new SGResult(true, tag));
	}

	public void createRole(Activity activity, String roleName, String a, String b, SGRoleOptCallBackInf callBack) {
		callBack.onCreate(new SGResult(true, roleName));
	}

	public void upgradeRole(Activity activity, String roleName, String roleLevel, String a, String b, SGRoleOptCallBackInf callBack) {
		callBack.onUpgrade(new SGResult(true, roleLevel));
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUName(String uName) {
	}

	public void showFloatMenu(Activity activity) {
	}

	public void hideFloatMenu(Activity activity) {
	}

	public void onDestroy(Activity activity) {
	}

	public void onStart(Activity activity) {
	}

	public void onRestart(Activity activity) {
	}

	public void onResume(Activity activity) {
	}

	public void onPause(Activity activity) {
	}

	public void onStop(Activity activity) {
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}

	public void onNewIntent(Intent intent) {
	}
}
