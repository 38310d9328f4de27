/*
 * Implements CommonInterface by sending init and pay through ZYGameManager and login, relogin,
 * float view and release through the cn.draritro SdkCenterManger. Results come back through
 * listener classes that hold this instance and read its fields. init must run first, because it
 * stores the activity and the two callbacks those listeners use. Methods such as login and charge
 * also refresh the stored activity.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cn.draritro.commonsdk.api.CommonInterface;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ImplCallback;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.entry.ResultInfo;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.sdk.SdkCenterManger;
import cn.draritro.sdk.entry.KkkinitInfo;

import com.zhuoyou.pay.sdk.ZYGameManager;
import com.zhuoyou.pay.sdk.entity.PayParams;

public class SdkCenterImpl implements CommonInterface {

	Activity activity;
	/**
	 * Set by LoginCallback2 and ReloginCallback on success; getUserId returns the
	 * CommonBackLoginInfo value, not this field.
	 */
	String userId;
	/**
	 * Receives login and pay results from the listeners; null until init runs.
	 */
	protected ImplCallback implCallback;
	/**
	 * Receives init results from InitListener2 and SdkInitCallback2.
	 */
	CommonSdkCallBack commonCallback;

	public SdkCenterImpl() {
		super();
	}

	@Override
	public void DoRelease(Activity activity) {
		this.activity = activity;
		SdkCenterManger.getInstance().DoRelease(this.activity);
		// After releasing the SDK, the "3k_uid" preference is overwritten with an empty string;
		// commit writes it synchronously.
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.activity).edit();
		editor.putString("3k_uid", "");
		editor.commit();
	}

	@Override
	public boolean getAdult(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public String getChannelID() {
		return "";
	}

	@Override
	public ResultInfo getOderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
		return null;
	}

	@Override
	public String getUserId() {
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public String getVersionName() {
		return "1.1.6";
	}

	@Override
	public boolean hasExitView() {
		return false;
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack commonCallback, ImplCallback implCallback) {
		this.activity = activity;
		this.commonCallback = commonCallback;
		this.implCallback = implCallback;
		// Initialisation is asynchronous: InitListener2 gets the ZYGameManager result and, on
		// success, starts the SdkCenterManger init.
		ZYGameManager.init(this.activity, new InitListener2(this, initInfo));
		// Builds the same fromId, game id and orientation fields that InitListener2.iniSuccess
		// builds, and applies the debug flag here as well.
		KkkinitInfo kkkInitInfo = new KkkinitInfo();
		if(initInfo.getFromId3k() != -1) {
			kkkInitInfo.setFromId(initInfo.getFromId3k() + "");
		}else{
			kkkInitInfo.setFromId(PhoneInfoUtil.getChanleId(activity) + "");
		}

		Logger.d("chanleId "+ kkkInitInfo.getFromId());
		this.setDebug(initInfo.isDebug());
		kkkInitInfo.setGameId(PhoneInfoUtil.getAppId(activity) + "");
		kkkInitInfo.setLandS(initInfo.isLandScape());
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		Logger.d("");
		// The outcome arrives in LoginCallback2, which reports to implCallback.
		SdkCenterManger.getInstance().showloginView(activity, new LoginCallback2(this));
	}

	@Override
	public boolean showPersonView(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
		PayParams params = new PayParams();
		// Passes one hundredth of the charge amount; an amount of 600 is sent as 6. The result
		// arrives in RechargeListener.
		params.setAmount(chargeInfo.getAmount() / 100);
		params.setPropsName(chargeInfo.getProductName());
		params.setOrderId(chargeInfo.getOrderId());
		params.setExtraParam(chargeInfo.getCallBackInfo());
		ZYGameManager.pay(params, this.activity, new RechargeListener(this));
	}

	@Override
	public void controlFlow(Activity activity, boolean show) {
		this.activity = activity;
		// Passes false to controlFlowView whatever show is.
		SdkCenterManger.getInstance().controlFlowView(activity, false);
	}

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		// The outcome arrives in ReloginCallback, which reports to implCallback.
		SdkCenterManger.getInstance().showReloginView(activity, new ReloginCallback(this));
	}

	@Override
	public boolean showExitView(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void setDebug(boolean flag) {
		// Keeps the SDK debuggable setting and Logger.DEBUG in step.
		if(flag) {
			SdkCenterManger.getInstance().setDebuggable(true);
			Logger.DEBUG = true;
		}else{
			SdkCenterManger.getInstance().setDebuggable(false);
			Logger.DEBUG = false;
		}
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
	}
}
