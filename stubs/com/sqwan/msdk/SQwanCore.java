// Stand-in for the 37wan game SDK (com.sqwan.msdk): init, sign-in, account change, billing, exit (logout) and
// role reports. Users (pid, gid, token) come from the app key given to init; pay answers "not paid" unless
// standin.Billing.paying; logout (the exit dialog) answers "exit".
package com.sqwan.msdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sqwan.msdk.api.SQResultListener;

import java.util.HashMap;

public class SQwanCore {
	private static final SQwanCore INSTANCE = new SQwanCore();
	private String appKey;
	private int logins;

	public static SQwanCore getInstance() {
		return INSTANCE;
	}

	public void init(Activity activity, String appKey, SQResultListener listener) {
		this.appKey = appKey;
		listener.onSuccess(new Bundle());
	}

	public void setSwitchAccountListener(SQResultListener listener) {
	}

	public void login(Activity activity, SQResultListener listener) {
		int n = ++logins;
		Bundle user = new Bundle();
		user.putString("gid", "" + Math.abs(appKey.hashCode() % 100000));
		user.putString("pid", "37" + Math.abs((appKey + "/" + n).hashCode()));
		user.putString("token", Integer.toHexString((appKey + user.getString("pid") + n).hashCode()));
		listener.onSuccess(user);
	}

	public void changeAccount(Activity activity, SQResultListener listener) {
		login(activity, listener);
	}

	public void logout(Activity activity, SQResultListener listener) {
		listener.onSuccess(new Bundle());
	}

	public void pay(Activity activity, String orderId, String desc, String productName, String serverId, String serverName,
			String ext, String roleId, String roleName, int roleLevel, int money, int rate, SQResultListener listener) {
		if (standin.Billing.paying) {
			listener.onSuccess(new Bundle());
		} else {
			listener.onFailture(-1, "not paid");
		}
	}

	public void creatRole(Activity activity, String serverId) {
	}

	public void submitRoleInfo(HashMap<String, String> roleInfo) {
		System.out.println("37wan role " + roleInfo);
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void onNewIntent(Intent intent) {
	}
}
