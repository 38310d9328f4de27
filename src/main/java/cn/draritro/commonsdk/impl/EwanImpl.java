/*
 * Bridges the common SDK interfaces to the Ewan SuperPlatform. init reads the app id, packet id
 * and signing key and starts the platform with EwanInitListener. Login, pay and logout results
 * come back through EwanLoginListener, EwanPayListener and EwanLogoutListener, which read and
 * write the package-private openId, userName, callback, sdkCallback and activity fields. The
 * activity lifecycle methods forward to the platform's matching calls. Role data is sent on a
 * worker thread at login and on the calling thread at role creation.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.TextUtils;

import cn.ewan.supersdk.open.CollectInfo;
import cn.ewan.supersdk.open.InitInfo;
import cn.ewan.supersdk.open.PayInfo;
import cn.ewan.supersdk.open.SuperCollectRoleData;
import cn.ewan.supersdk.open.SuperPlatform;
import cn.draritro.commonsdk.api.ActivityCycle;
import cn.draritro.commonsdk.api.CommonInterface;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.IChannelInterface;
import cn.draritro.commonsdk.api.IRoleDataAnaly;
import cn.draritro.commonsdk.api.ImplCallback;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.entry.ResultInfo;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class EwanImpl implements ActivityCycle, CommonInterface,
		IChannelInterface, IRoleDataAnaly {

	private String appId;
	private String packetId;
	private String signKey;
	/**
	 * Empty or null until a login succeeds, and cleared by reLogin and by the switch-account
	 * notice; submitExtendData uses it to tell whether a user is logged in.
	 */
	String openId;
	String userName;
	ImplCallback callback;
	CommonSdkCallBack sdkCallback;
	Activity activity;

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo,
			CommonSdkCallBack callBack, ImplCallback implCallback) {
		this.activity = activity;
		sdkCallback = callBack;
		callback = implCallback;
		// The platform gets onCreate before init.
		SuperPlatform.getInstance().onCreate(this.activity);
		// Concatenating with an empty string gives a String whatever type PhoneInfoUtil returns.
		appId = "" + PhoneInfoUtil.getAppId(activity);
		packetId = "" + PhoneInfoUtil.getPacketID(activity);
		signKey = PhoneInfoUtil.getGamePrivateKey(activity);

		InitInfo ewanInitInfo = new InitInfo();
		ewanInitInfo.setAppId(appId);
		ewanInitInfo.setSignKey(signKey);
		ewanInitInfo.setPacketid(packetId);
		SuperPlatform.getInstance().init(this.activity, ewanInitInfo,
				new EwanInitListener(this));
	}

	/**
	 * Sends the openid and token as a JSON extras object. When isSwitchChanel is true the fourth
	 * argument is "1", otherwise null; openId and userName must already be set by the caller.
	 */
	void notifyLoginSuccess(String token, boolean isSwitchChanel) {
		JSONObject object = new JSONObject();
		try {
			object.put("openid", openId);
			object.put("token", token);
			if (isSwitchChanel) {
				callback.onLoginSuccess(openId, userName, object, "1", null);
			} else {
				// 登陆成功
				callback.onLoginSuccess(openId, userName, object, null, null);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		Logger.d("登陆开始--");
		SuperPlatform.getInstance().login(this.activity,
				new EwanLoginListener(this));
	}

	@Override
	public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
		PayInfo payInfo = new PayInfo();
		// Both divisions are integer: an amount of 1000 gives price 10. If no charge amount is
		// set, the product number is price times rate, e.g. 1000 with rate 10 gives 100.
		payInfo.setPrice(chargeInfo.getAmount() / 100);
		payInfo.setServerId(chargeInfo.getServerId());
		payInfo.setProductName(chargeInfo.getProductName());
		if (chargeInfo.getChargeMount() != 0) {
			payInfo.setProductNumber(chargeInfo.getChargeMount());
		} else {
			payInfo.setProductNumber(chargeInfo.getAmount() / 100
					* (chargeInfo.getRate()));
		}
		payInfo.setCutsomInfo(chargeInfo.getCallBackInfo());
		SuperPlatform.getInstance().pay(this.activity, payInfo,
				new EwanPayListener(this));
	}

	@Override
	public boolean showExitView(Activity activity) {
		this.activity = activity;
		// The exit flow runs through logout; EwanLogoutListener calls the platform exit and
		// reports to sdkCallback, while the true return tells the caller a view was shown.
		SuperPlatform.getInstance().logout(this.activity,
				new EwanLogoutListener(this));
		return true;
	}

	@Override
	public boolean hasExitView() {
		return true;
	}

	@Override
	public boolean getAdult(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void setDebug(boolean isDebug) {

	}

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo extendLoingInfo) {
		this.activity = activity;
		// The account is cleared before the new login, so submitExtendData sends nothing until a
		// login succeeds again.
		openId = "";
		userName = "";
		login(activity, extendLoingInfo);
	}

	@Override
	public boolean showPersonView(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void controlFlow(Activity activity, boolean allowMove) {
		this.activity = activity;
	}

	@Override
	public void DoRelease(Activity activity) {
		this.activity = activity;
		SuperPlatform.getInstance().onDestroy(activity);
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData data) {
		this.activity = activity;
		// Role data is sent only while an account is known. The work runs on a new thread for each
		// call, so two calls start two threads.
		if (!TextUtils.isEmpty(openId)) {
			new Thread(new EwanRoleCollectTask(this, data, activity)).start();
		}
	}

	@Override
	public ResultInfo getOderId(CommonSdkChargeInfo sdkInfo, Activity activity) {
		return null;
	}

	@Override
	public void showReLoginBefore(Activity activity) {
		// Uses the stored activity, not the argument, so the activity from an earlier call must
		// still be set.
		if (SuperPlatform.getInstance().isHasSwitchAccount()) {
			Logger.d("ewan.switchAccount");
			SuperPlatform.getInstance().switchAccount(this.activity);
		}
	}

	@Override
	public void onStart(Activity activity) {
		SuperPlatform.getInstance().onStart(activity);
	}

	@Override
	public void onRestart(Activity activity) {
		SuperPlatform.getInstance().onRestart(activity);
	}

	@Override
	public void onResume(Activity activity) {
		Logger.d("ewan.onResume");
		SuperPlatform.getInstance().onResume(activity);
	}

	@Override
	public void onPause(Activity activity) {
		SuperPlatform.getInstance().onPause(activity);
	}

	@Override
	public void onStop(Activity activity) {
		SuperPlatform.getInstance().onStop(activity);
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {

	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {
		SuperPlatform.getInstance().onNewIntent(activity, intent);
	}

	@Override
	public void updateApk(Context context, boolean isHighMode,
			Handler callbackHander) {

	}

	@Override
	public void roleCreate(Activity activity, CommonSdkExtendData data) {
		// Sent on the calling thread, unlike login-role data. Integer.parseInt throws
		// NumberFormatException if the role level is not a plain integer.
		CollectInfo collectInfo = new CollectInfo(
				SuperCollectRoleData.getCollectRoleDataType(SuperCollectRoleData.createRole),
				data.getServceId(), data.getServceName(), data.getRoleId(),
				data.getRoleName(), Integer.parseInt(data.getRoleLevel()),
				"create role");
		SuperPlatform.getInstance().collectData(activity, collectInfo);
	}

	@Override
	public void roleLevelUpdate(Activity activity, CommonSdkExtendData data) {

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

	}

	@Override
	public void postGiftCode(String code) {

	}

	@Override
	public void onWindowFocusChanged() {

	}

	@Override
	public String getUserId() {
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public String getVersionName() {
		// A fixed string, separate from the Ewan SDK's own version.
		return "2.1.3";
	}

	@Override
	public String getChannelID() {
		return "ewan";
	}

}
