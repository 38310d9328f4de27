// Stand-in for the LeTV game SDK (com.le.legamesdk): login, real-name check, pay and exit, each answered
// through the callback of the call. Pay answers "CANCEL" unless a test set standin.Billing.paying.
package com.le.legamesdk;

import android.app.Activity;
import android.app.Application;

import com.le.accountoauth.utils.LeUserInfo;
import com.letv.lepaysdk.smart.LePayInfo;

import standin.Billing;

public class LeGameSDK {
	public interface ActionCallBack {
		void onExitApplication();
	}

	public interface LoginCallback {
		void onLoginSuccess(LeUserInfo userInfo);

		void onLoginFailure(int error, String message);

		void onLoginCancel();
	}

	public interface PayCallback {
		void onPayResult(String resultCode, String message);
	}

	public interface ExitCallback {
		void onSdkExitConfirmed();

		void onSdkExitCanceled();
	}

	public interface CertificationCallback {
		void onCertificationSuccess();

		void onCertificationFailure(int code, String message);
	}

	public interface CertificationStatusCallback {
		void onCertificationStatusSuccess(boolean certified, boolean adult);

		void onCertificationStatusFailure(int code, String message);
	}

	private static final LeGameSDK INSTANCE = new LeGameSDK();
	private Activity activity;
	private String userId;
	private int logins;

	public static void init(Application application) {
	}

	public static LeGameSDK getInstance() {
		return INSTANCE;
	}

	public void onCreate(Activity activity, ActionCallBack callBack) {
		this.activity = activity;
	}

	public void doLogin(Activity activity, LoginCallback callback, boolean switchAccount) {
		if (this.activity == null) {
			callback.onLoginFailure(-1, "onCreate not called");
			return;
		}
		userId = "le" + Integer.toHexString(activity.getPackageName().hashCode());
		callback.onLoginSuccess(new LeUserInfo(userId, Integer.toHexString((userId + ++logins).hashCode())));
	}

	public void getUserCertificationStatus(CertificationStatusCallback callback) {
		if (userId == null) {
			callback.onCertificationStatusFailure(-1, "not logged in");
		} else {
			callback.onCertificationStatusSuccess(true, true);
		}
	}

	public void startUserCertification(CertificationCallback callback) {
		callback.onCertificationSuccess();
	}

	public void doPay(Activity activity, LePayInfo payInfo, PayCallback callback) {
		if (Billing.paying) {
			callback.onPayResult("SUCCESS", "paid");
		} else {
			callback.onPayResult("CANCEL", "not paid");
		}
	}

	public void onExit(Activity activity, ExitCallback callback) {
		callback.onSdkExitConfirmed();
	}

	public void onResume(Activity activity) {
	}

	public void onPause(Activity activity) {
	}

	public void onDestory(Activity activity) {
		this.activity = null;
	}
}
