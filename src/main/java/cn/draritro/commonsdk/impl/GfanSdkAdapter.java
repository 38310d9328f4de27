/*
 * Adapts the channel SDK to the common SDK interface. initWelcomeActivity starts the channel SDK
 * from the splash screen. init stores the two callbacks that the login, pay and exit listeners
 * later read. login, charge and showExitView each hand the SDK a new listener that reports back
 * through those callbacks, so init must run before any of their results come back. Most methods
 * store the activity they are given, and several return fixed values.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.CommonInterface;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.IWelcome;
import cn.draritro.commonsdk.api.ImplCallback;
import cn.draritro.commonsdk.api.KKKCallback;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.entry.ResultInfo;
import cn.draritro.commonsdk.util.Logger;

import com.mappn.sdk.Gfan;
import com.mappn.sdk.uc.LoginResult;

import org.json.JSONException;
import org.json.JSONObject;

/**机锋 */
public class GfanSdkAdapter implements CommonInterface, IWelcome {

	/**
	 * Receives login and pay results; set in init and read by GfanLoginListener (through the
	 * handle methods) and GfanPayListener.
	 */
	ImplCallback callback;
	CommonSdkCallBack sdkCallBack;
	private Activity activity;
	/**
	 * Channel user id from the latest successful login; empty until then.
	 */
	public String userId = "";

	@Override
	public void DoRelease(Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean getAdult(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public String getChannelID() {
		return "gfan";
	}

	@Override
	public String getUserId() {
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public String getVersionName() {
		return "5.0.0";
	}

	@Override
	public boolean hasExitView() {
		return true;
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo commonSdkInfo,
                     CommonSdkCallBack sdkCallBack, final ImplCallback callback) {
		this.activity = activity;
		this.sdkCallBack = sdkCallBack;
		this.callback = callback;
		// A null init info reports failure with -1; otherwise success with 0 is reported without
		// calling the channel SDK, which is started in initWelcomeActivity.
		if (commonSdkInfo == null) {
			sdkCallBack.initOnFinish("初始化失败,CommonSdkInitInfo为空", -1);
		} else {
			sdkCallBack.initOnFinish("初始化成功", 0);
		}
	}

	@Override
	public ResultInfo getOderId(CommonSdkChargeInfo info, Activity activity) {

		return null;
	}

	@Override
	public void submitExtendData(Activity activity,
			CommonSdkExtendData extendData) {

	}

	@Override
	public void controlFlow(Activity activity, boolean value) {
		this.activity = activity;
	}

	@Override
	public void charge(Activity activity, final CommonSdkChargeInfo info) {
		this.activity = activity;

		// Divides the amount by 10 into the unit the comment names (jiao), dropping any remainder:
		// an amount of 1005 becomes 100.
		int amount = info.getAmount() / 10; // 单位为角
		String productName = info.getProductName();
		String des = info.getDes();
		// An empty or null description falls back to the product name.
		if (TextUtils.isEmpty(des)) {
			des = productName;
		}
		Gfan.pay(activity, info.getOrderId(), amount, productName, des,
				info.getCallBackInfo(), new GfanPayListener(this));
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		Gfan.login(activity, new GfanLoginListener(this));
	}

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		// Re-login repeats the normal login flow with a fresh GfanLoginListener.
		login(activity, loginInfo);
	}

	@Override
	public void setDebug(boolean isDebug) {

	}

	@Override
	public boolean showExitView(Activity activity) {
		this.activity = activity;

		Gfan.exit(activity, new GfanExitListener(this));
		// Returns true at once; the user's choice arrives later through GfanExitListener.
		return true;
	}

	@Override
	public boolean showPersonView(Activity activity) {
		this.activity = activity;

		return false;
	}

	public void handleLoginResult(LoginResult result) {
		JSONObject userData = new JSONObject();
		try {
            // The user id is stored before the callback, and only the token goes into the extra
            // JSON. A JSONException from put skips the success callback.
            userId = result.getUserId();
			userData.put("token", result.getToken());
            callback.onLoginSuccess(userId, result.getUserName(), userData, null, null);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}

	void handleLoginFailure(int code) {
        callback.onLoginFail(-1);
	}

	@Override
	public void initWelcomeActivity(Activity welcomeActivity,
			KKKCallback welcomeCallback) {
		Logger.d("机锋初始化,弹出闪屏");

		// Uses the welcome activity and callback it is given rather than stored fields, so it does
		// not depend on init having run.
		Gfan.init(welcomeActivity,
				new GfanInitListener(this, welcomeCallback));
	}

}
