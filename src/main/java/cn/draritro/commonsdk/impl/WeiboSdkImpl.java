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

import com.weibo.game.sdk.WeiboGameSDKAPI;

/**
 * Channel "sina". init always reports success, and nothing checks the outcome of the SDK init.
 */
public class WeiboSdkImpl  implements CommonInterface {
	
	/**
	 * Refreshed by every entry point; WeiboLoginCallback reads it for the appkey and device id.
	 */
	Activity activity;
	CommonSdkCallBack sdkCallback;
	protected ImplCallback callback;
	
	/**
	 * Set only by WeiboLoginCallback on a successful login.
	 */
	String userId, userName;

	@Override
	public void init(Activity act, CommonSdkInitInfo initInfo,
			CommonSdkCallBack sdkCallback, ImplCallback callback) {
		this.activity = act;
		this.sdkCallback = sdkCallback;
		this.callback = callback;
		WeiboGameSDKAPI.init(activity);
		sdkCallback.initOnFinish("初始化成功", 0);
	}

	@Override
	public void setDebug(boolean isDebug) {
	}

	@Override
	public void login(Activity act, CommonSdkLoginInfo loginInfo) {
		this.activity = act;
		WeiboGameSDKAPI.login(activity, new WeiboLoginCallback(this));

	}

	@Override
	public void reLogin(Activity act, CommonSdkLoginInfo loginInfo) {
		this.activity = act;
        // Logs out first, then runs the normal login flow.
        WeiboGameSDKAPI.logout(activity);
		login(activity, loginInfo);
	}

	@Override
	public void charge(Activity act, CommonSdkChargeInfo chargeInfo) {
		this.activity = act;
        // The amount passes unchanged, and the product name is sent as both the name and the
        // description.
        WeiboGameSDKAPI.pay(activity,
      		  chargeInfo.getAmount(),
      		  chargeInfo.getProductName(), //商品名称
      		  chargeInfo.getProductName(),//商品描述
      		  chargeInfo.getCallBackInfo(),
      		  new WeiboPayCallback(this));  

	}

	@Override
	public void submitExtendData(Activity act, CommonSdkExtendData extendData) {

	}

	@Override
	public boolean showExitView(Activity act) {
		this.activity = act;
		// Returns true because the SDK shows the exit view itself; the choice arrives in
		// WeiboExitCallback.
		WeiboGameSDKAPI.exit(activity,
				new WeiboExitCallback(this));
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
		this.activity = act;
	}

	@Override
	public String getVersionName() {
		return "1.0.3_112";
	}

	@Override
	public String getChannelID() {
		return "sina";
	}

	@Override
	public void DoRelease(Activity act) {
		this.activity = act;
	}

}
