package cn.draritro.commonsdk.impl;

import android.app.Activity;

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
import cn.draritro.commonsdk.util.Utils;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.nearme.game.sdk.common.util.AppUtil;

/**
 * Oppo 渠道
 * 
 */
public class OppoSdkImpl implements CommonInterface {

	/**
	 * Refreshed by most entry points, so SDK calls use the latest Activity the caller passed in.
	 */
	private Activity activity;
	CommonSdkCallBack sdkCallback;
	protected ImplCallback callback;
	/**
	 * Written by OppoTokenCallback and read by OppoUserInfoCallback; both stay null until the
	 * token step succeeds.
	 */
	String token, ssoid;

	@Override
	public void init(Activity act, CommonSdkInitInfo initInfo, CommonSdkCallBack sdkCallback, ImplCallback callback) {
		this.activity = act;
		this.sdkCallback = sdkCallback;
		this.callback = callback;

		
		// Only index 0 goes to GameCenterSDK.init. A null array reports init failure with -1 and
		// skips the SDK init entirely.
		String [] keyid_mi = PhoneInfoUtil.getKeyIdMi(activity);
		if(keyid_mi == null){
			sdkCallback.initOnFinish("初始化失败", -1);
		}else{
			String mi = keyid_mi[1];
			GameCenterSDK.init(keyid_mi[0], act);
			sdkCallback.initOnFinish("初始化成功", 0);
		}

	}

	@Override
	public void setDebug(boolean isDebug) {

	}

	@Override
	public void login(Activity act, CommonSdkLoginInfo loginInfo) {
		this.activity = act;
		GameCenterSDK.getInstance().doLogin(activity, new OppoLoginCallback(this));

	}

	@Override
	public void reLogin(Activity act, CommonSdkLoginInfo loginInfo) {
		this.activity = act;
		// Calls login again directly; no logout happens first.
		login(activity, loginInfo);
	}

	@Override
	public void charge(Activity act, CommonSdkChargeInfo chargeInfo) {
		this.activity = act;
        // Order id, callback info and amount pass from chargeInfo unchanged; the result comes back
        // through OppoPayCallback.
        final PayInfo payInfo = new PayInfo(chargeInfo.getOrderId(), 
        		chargeInfo.getCallBackInfo(), chargeInfo.getAmount());
        payInfo.setProductDesc(Utils.getDes(chargeInfo.getProductName(), chargeInfo.getDes()));
        payInfo.setProductName(chargeInfo.getProductName());
        payInfo.setCallbackUrl("http://netgame.example/platform_api/?channel=oppo&ac=notify");
        GameCenterSDK.getInstance().doPay(activity, payInfo, new OppoPayCallback(this));

	}

	@Override
	public void submitExtendData(Activity act, CommonSdkExtendData extendData) {

	}

	@Override
	public boolean showExitView(Activity act) {
		this.activity = act;
		GameCenterSDK.getInstance().onExit(activity, new OppoExitCallback(this));
		// Returns true because the SDK shows the exit view itself; the outcome arrives in
		// OppoExitCallback.
		return true;
	}

	@Override
	public boolean hasExitView() {
		return true;
	}

	@Override
	public boolean showPersonView(Activity act) {
		this.activity = act;
		return false;
	}

	@Override
	public ResultInfo getOderId(CommonSdkChargeInfo chargeInfo, Activity gameActivity) {
		// This channel returns null and never builds an order id here.
		return null;
	}

	@Override
	public String getUserId() {
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public boolean getAdult(Activity act) {
		this.activity = act;
		return false;
	}

	@Override
	public void controlFlow(Activity act, boolean isResume) {
		// Forwards the Activity lifecycle to the SDK; resume takes the Activity, pause does not.
		if (isResume) {
			GameCenterSDK.getInstance().onResume(act);
		} else {
			GameCenterSDK.getInstance().onPause();
		}
	}

	@Override
	public String getVersionName() {
		return "2.0.0";
	}

	@Override
	public String getChannelID() {
		return "oppo";
	}

	@Override
	public void DoRelease(Activity act) {
		AppUtil.exitGameProcess(act);
	}

}
