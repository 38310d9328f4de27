/*
 * Adapts the framework's lifecycle, login, pay, exit and role calls to CHSdk. Each CH result comes
 * back through a package-level callback class that keeps a reference to this object and uses its
 * package fields. commonCallback and callback must be set by init before any of those callbacks
 * fire. userId is filled in by the login callbacks and decides whether submitExtendData sends
 * enter-game data.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.draritro.commonsdk.api.ActivityCycle;
import cn.draritro.commonsdk.api.CommonInterface;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.IRoleDataAnaly;
import cn.draritro.commonsdk.api.ImplCallback;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.entry.ResultInfo;
import cn.draritro.commonsdk.util.Logger;

import com.chsdk.api.CHSdk;

/**
 * CH渠道
 * 
 */
public class ChSdkImpl implements ActivityCycle, CommonInterface, IRoleDataAnaly {

	/**
	 * Overwritten by most entry points, so it always holds the activity from the latest call.
	 */
	private Activity activity;
	private boolean initDone = true;
	CommonSdkCallBack commonCallback;
	ImplCallback callback;
	String userId;

	@Override
	public void init(final Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack, ImplCallback implCallback) {
		this.activity = activity;
		this.commonCallback = callBack;
		this.callback = implCallback;
		CHSdk.init(this.activity, 1, new ChInitCallback(this));
		// Success is reported right after CHSdk.init is called, without waiting for
		// ChInitCallback.
		this.commonCallback.initOnFinish("初始化成功", 0);
	}

	@Override
	public void login(final Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		Logger.d("登陆开始--");
		// The last argument is true here, while the relogin path in ChSwitchAccountCallback passes
		// false.
		CHSdk.login(activity, new ChLoginCallback(this), true);
	}

	@Override
	public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
		Logger.d("ChargeInfo.getOrderId()" + " = " + chargeInfo.getOrderId());
		// The amount is divided by 100 before it reaches CHSdk: for example, 1200 gives 12.
		CHSdk.onlinePay(this.activity, chargeInfo.getOrderId(), chargeInfo.getAmount() / 100, chargeInfo.getChargeMount(), chargeInfo.getProductName(),
				chargeInfo.getCallBackInfo(), new ChPayCallback(this));
	}

	@Override
	public boolean getAdult(final Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public boolean hasExitView() {
		// Tells the framework that this channel shows its own exit prompt through showExitView.
		return true;
	}

	@Override
	public void setDebug(boolean isDebug) {

	}

	@Override
	public void reLogin(final Activity activity, CommonSdkLoginInfo loginInfo) {
		// The account switch finishes in ChSwitchAccountCallback, which then starts a new login.
		CHSdk.switchAccount(activity, new ChSwitchAccountCallback(this, activity));
	}

	@Override
	public boolean showPersonView(Activity activity) {
		return false;
	}

	@Override
	public boolean showExitView(Activity activity) {
		this.activity = activity;
		CHSdk.handleBackAction(activity, new ChExitCallback(this));
		return true;
	}

	// 关于生命周期监听
	@Override
	public void onStart(Activity activity) {
	}

	@Override
	public void onRestart(Activity activity) {
	}

	@Override
	public void onResume(Activity activity) {
	}

	@Override
	public void onPause(Activity activity) {

	}

	@Override
	public void onStop(Activity activity) {
	};

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		// Passes the stored activity, not the parameter, along with the request and result codes.
		CHSdk.handleCHPayStatus(this.activity, data, requestCode, resultCode);
	}

	@Override
	public void onNewIntent(Activity activity, Intent data) {
	}

	@Override
	public void DoRelease(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void controlFlow(Activity activity, boolean resume) {
		this.activity = activity;
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData eData) {
		// Nothing is sent until a CH login has set userId.
		if (!TextUtils.isEmpty(userId)) {
			enterGame(eData);
		}
	}

	/**
	 * Counts enterGame attempts. It is reset to 1, not 0, after a success.
	 */
	int enterGameCount = 0;

	final void enterGame(CommonSdkExtendData eData) {
		try {
			// Limits retries. Starting from 0, the failure callback can trigger calls until the
			// count reaches 5, and after that calls are only logged. For example, if the count is
			// 1 after a success, four more calls are allowed.
			if (enterGameCount == 5) {
				Log.e("commonsdk", "enterGame count is 5, cancel enterGame");
			} else {
				enterGameCount++;
				// A role level that is not an integer makes parseInt throw; the exception is
				// caught below, and nothing is sent.
				CHSdk.enterGame(activity, eData.getServceId(), eData.getServceName(), eData.getRoleId(), eData.getRoleName(),
						Integer.parseInt(eData.getRoleLevel()), new ChEnterGameCallback(this, eData));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public ResultInfo getOderId(CommonSdkChargeInfo commonSdkChargeInfo, Activity activity) {
		// Order ids for this channel are not produced here.
		return null;
	}

	@Override
	public void roleCreate(Activity activity, CommonSdkExtendData eData) {

	}

	@Override
	public void roleLevelUpdate(Activity activity, CommonSdkExtendData eData) {
		// The role level must parse as an int; the exception is not caught here.
		CHSdk.updateLevel(eData.getRoleName(), Integer.parseInt(eData.getRoleLevel()), new ChUpdateRoleCallback(this));
	}

	@Override
	public String getUserId() {
		// Reads the shared login singleton, not this object's userId field.
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public String getVersionName() {
		return "2.6.4";
	}

	@Override
	public String getChannelID() {
		return "ch";
	}

}
