// Stand-in for the Xiaomi game center SDK (com.xiaomi.gamecenter.sdk): sign-in and billing. Login answers the
// listener of the call with code 0 and an account built from the app id given to Init; pay answers 0 (paid) only when
// a test turned billing on, else -18004 (cancelled); the exit dialog answers 10001 ("exit"); no bonus to claim.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.RemoteException;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

public class MiCommplatform {
	private static final MiCommplatform INSTANCE = new MiCommplatform();
	private MiAppInfo appInfo;
	private int logins;

	public static void Init(Application application, MiAppInfo appInfo) {
		INSTANCE.appInfo = appInfo;
	}

	public static MiCommplatform getInstance() {
		return INSTANCE;
	}

	public void miLogin(Activity activity, OnLoginProcessListener listener) {
		String appId = appInfo == null ? "0" : appInfo.getAppId();
		long uid = Math.abs((long) String.valueOf(appId).hashCode()) * 100 + ++logins;
		String session = Long.toHexString(uid ^ System.nanoTime());
		listener.finishLoginProcess(0, new MiAccountInfo(uid, session, "mi" + uid));
	}

	public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) throws RemoteException {
		listener.finishPayProcess(standin.Billing.paying ? 0 : -18004);
	}

	public boolean canOpenEntrancePage() {
		return false;
	}

	public void miAppExit(Activity activity, OnExitListner listener) {
		listener.onExit(10001);
	}

	public void checkBonus(Activity activity, RewardListener listener) {
		listener.onSuccess(activity.getPackageName(), "", false);
	}
}
