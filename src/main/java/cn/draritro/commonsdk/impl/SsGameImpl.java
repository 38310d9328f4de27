/*
 * Adapts the SsGameApi SDK to the common interface and to the Activity lifecycle. init reads three
 * channel parameters and initializes the SDK only when all three are non-empty. Login, pay and
 * logout results come back through SsLoginCallback, SsPayCallback and SsLogoutCallback, which read
 * and write this object's package-private fields. reLogin either logs in directly or logs out
 * first and lets the logout callback start a new login.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ActivityCycle;
import cn.draritro.commonsdk.api.CommonInterface;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ImplCallback;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.entry.ResultInfo;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.ss.android.game.sdk.SsGameApi;
import com.ss.android.sdk.pay.PayRequestData;

public class SsGameImpl implements ActivityCycle, CommonInterface {

	private CommonSdkCallBack callBack;

	ImplCallback callback;
	private Activity activity;
	/**
	 * Read by SsLoginCallback and placed in the login result JSON.
	 */
	String clientKey = "";
	/**
	 * SsLoginCallback sets both userId and sessionId to the same uid string.
	 */
	String userId;
	String sessionId;

	private String publicKey = "";
	private String privateKey = "";

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack initBack, ImplCallback loginCallBack) {
		this.activity = activity;
		callBack = initBack;
		callback = loginCallBack;
		clientKey = PhoneInfoUtil.getAppIdSting(activity);
		publicKey = PhoneInfoUtil.getGamePublicKey(activity);
		privateKey = PhoneInfoUtil.getGamePrivateKey(activity);
		// If any of the three values is null or empty, init fails with -1 and SsGameApi.init is
		// never called.
		if (TextUtils.isEmpty(clientKey) || TextUtils.isEmpty(publicKey) || TextUtils.isEmpty(privateKey)) {
			callBack.initOnFinish("初始化失败,获取参数失败", -1);
			return;
		}
		SsGameApi.init(this.activity, clientKey, publicKey, privateKey);
		callBack.initOnFinish("初始化成功", 0);
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		SsGameApi.tryLogin(this.activity, 2, new SsLoginCallback(this));
	}

	@Override
	public ResultInfo getOderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
		return null;
	}

	@Override
	public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
		String orderId = chargeInfo.getOrderId();
		int amount = chargeInfo.getAmount();
		String productName = chargeInfo.getProductName();
		// The amount is passed unchanged, with no unit conversion.
		PayRequestData payRequestData = new PayRequestData(orderId, productName, amount);
		SsGameApi.tryPay(this.activity, payRequestData, new SsPayCallback(this));
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {

	}

	@Override
	public boolean showExitView(Activity activity) {
		return false;
	}

	@Override
	public boolean hasExitView() {
		return false;
	}

	@Override
	public boolean getAdult(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public boolean showPersonView(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void setDebug(boolean debug) {

	}

	@Override
	public String getChannelID() {
		return "jrtt";
	}

	@Override
	public void controlFlow(Activity activity, boolean isShow) {
		this.activity = activity;
	}

	@Override
	public void DoRelease(Activity activity) {
		this.activity = activity;
	}

	/**
	 * When true, the next reLogin skips logout and clears the flag.
	 */
	boolean needsRelogin = false;

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		if (needsRelogin) {
			login(this.activity, loginInfo);
			needsRelogin = false;
		} else {
			// The login happens in SsLogoutCallback only after logout reports back.
			logoutThenLogin(this.activity, loginInfo);
		}
	}

	private void logoutThenLogin(final Activity activity, final CommonSdkLoginInfo loginInfo) {
		SsGameApi.tryLogout(new SsLogoutCallback(this, activity, loginInfo), true);
	}

	@Override
	public String getVersionName() {
		return "3.0.6";
	}

	@Override
	public void onStart(Activity activity) {
	}

	@Override
	public void onRestart(Activity activity) {

	}

	@Override
	public void onResume(Activity activity) {
		// Resume, pause and activity results are forwarded to the SDK; the other lifecycle hooks
		// do nothing.
		SsGameApi.onResume(activity);
	}

	@Override
	public void onPause(Activity activity) {
		SsGameApi.onPause(activity);
	}

	@Override
	public void onStop(Activity activity) {

	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		SsGameApi.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {

	}

	@Override
	public String getUserId() {
		// Returns the shared login info rather than this object's userId field.
		return CommonBackLoginInfo.getInstance().userId;
	}


}
