// Stand-in for the Fanyue game SDK (com.fanyue.fygamesdk): sign-in, billing, float view and role reports.
// Login posts a LoginCallbackInfo (code 0, ids built from the context) to the Handler with the given what; pay posts a
// PayCallbackInfo that says "not paid" (-1) unless a test switched standin.Billing.paying on.
package com.fanyue.fygamesdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import standin.Billing;

public class FanyueManager {
	final Context context;
	boolean floatShown;

	private FanyueManager(Context context) {
		this.context = context;
	}

	public static FanyueManager getInstance(Context context) {
		return new FanyueManager(context);
	}

	public void showLoginView(Handler handler, int what) {
		LoginCallbackInfo info = new LoginCallbackInfo();
		info.resultCode = 0;
		info.userId = Integer.toString(Math.abs((context.getPackageName() + System.identityHashCode(handler)).hashCode()));
		info.fyid = "fy" + info.userId;
		handler.obtainMessage(what, info).sendToTarget();
	}

	public void showPayView(int serverId, String serverName, String roleId, String roleName, int roleLevel, int what, Handler handler, int amount, boolean fixed, String callbackInfo) {
		PayCallbackInfo info = new PayCallbackInfo();
		info.statusCode = Billing.paying ? 0 : -1;
		handler.obtainMessage(what, info).sendToTarget();
	}

	public void addFloatView(Activity activity, int x, int y) {
		floatShown = true;
	}

	public void removeFloatView() {
		floatShown = false;
	}

	public void recycle() {
		floatShown = false;
	}

	public void gameRoleCreate(int serverId, String serverName, String roleId, String roleName) {
	}

	public void gameRoleLogin(int serverId, String serverName, String roleId, String roleName, int level) {
	}
}
