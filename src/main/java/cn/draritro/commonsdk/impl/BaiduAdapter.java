/*
 * Adapts the common CommonInterface, ActivityCycle and IApplication calls to BDGameSDK.
 * initGamesApi passes the Application to the SDK. init reads the app id and key, sets the
 * orientation and registers callbacks for init, account switch, session loss, ads and analytics.
 * Separate callback classes receive the results; they write userId back here and call sdkCallBack
 * or callback. BaiduHandler runs the announcement and float-view calls on the thread that created
 * this adapter.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import cn.draritro.commonsdk.api.ActivityCycle;
import cn.draritro.commonsdk.api.CommonInterface;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.IApplication;
import cn.draritro.commonsdk.api.ImplCallback;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.entry.ResultInfo;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.platformsdk.PayOrderInfo;

public class BaiduAdapter implements ActivityCycle, CommonInterface,
		IApplication {

	/**
	 * Static, and created only in initAnalyticsAndAds. onPause, onResume, onStop and DoRelease
	 * dereference it, so init must have found key ids.
	 */
	public static ActivityAdPage adPage;// 广告页接口
	public static ActivityAnalytics analytics;// 统计接口

	/**
	 * Static so BaiduHandler can reach it. Every entry point overwrites it with the latest
	 * activity.
	 */
	static Activity activity;
	/**
	 * Set when a login or switch succeeds, and cleared on reLogin, on session loss and on a failed
	 * switch. Sent as CpUid with each payment.
	 */
	String userId;
	/**
	 * Index 0 is the numeric app id and index 1 the app key. LoginCallback and
	 * SwitchAccountCallback parse index 0 again.
	 */
	String[] keyIds;

	CommonSdkCallBack sdkCallBack;
	ImplCallback callback;

	Handler handler = new BaiduHandler(this);

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo,
			CommonSdkCallBack commonSdkCallBack, ImplCallback implCallback) {
		BaiduAdapter.activity = activity;
		this.sdkCallBack = commonSdkCallBack;
		this.callback = implCallback;

		// Legacy ids, when present, are registered before init; null skips this step.
		String[] oldData = PhoneInfoUtil.getBaiDuOldData(activity);

		if (oldData != null) {
			BDGameSDK.oldDKSdkSetting(oldData[0], oldData[1]);
			Logger.d("oldappid = " + oldData[0]);
		}

		keyIds = PhoneInfoUtil.getKeyId(activity);
		// With no key ids, failure is reported with -1 and SDK init is skipped, which leaves
		// adPage and analytics null.
		if (keyIds == null) {
			sdkCallBack.initOnFinish("初始化失败", -1);

		} else {
			BDGameSDKSetting initSetting = new BDGameSDKSetting();
			// Integer.valueOf throws NumberFormatException if the stored id is not numeric.
			initSetting.setAppID(Integer.valueOf(keyIds[0]));
			initSetting.setAppKey(keyIds[1]);
			initSetting.setDomain(BDGameSDKSetting.Domain.RELEASE);// 设置变量：切换连接环境
			if (initInfo.isLandScape()) {// 设置参数：屏幕方向
				initSetting.setOrientation(BDGameSDKSetting.Orientation.LANDSCAPE);
			} else {
				initSetting.setOrientation(BDGameSDKSetting.Orientation.PORTRAIT);
			}

			BDGameSDK.init(BaiduAdapter.activity, initSetting,
					new BaiduInitCallback(this));
			// Runs right after init is requested, without waiting for BaiduInitCallback.
			initAnalyticsAndAds(BaiduAdapter.activity);
		}
	}

	public void initAnalyticsAndAds(Activity activity) {
		// 统计接口
		analytics = new ActivityAnalytics(activity);
		// 广告页接口
		adPage = new ActivityAdPage(activity, new AdPageListener(this));

		// 切换账号
		BDGameSDK.setSuspendWindowChangeAccountListener(new SwitchAccountCallback(
				this));

		// 监听session是否失效
		BDGameSDK.setSessionInvalidListener(new SessionInvalidCallback(this));
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo) {
		BaiduAdapter.activity = activity;
		// The result arrives in LoginCallback.
		BDGameSDK.login(new LoginCallback(this));
	}

	@Override
	public void charge(Activity activity,
			CommonSdkChargeInfo commonSdkChargeInfo) {
		BaiduAdapter.activity = activity;
		startPay(activity, commonSdkChargeInfo);

	}

	protected void startPay(Activity activity,
			CommonSdkChargeInfo commonSdkChargeInfo) {
		Logger.d("chargeInfo = " + commonSdkChargeInfo.toString());

		// The callback info is sent unchanged as the payment's ext info.
		String mGoodsID = commonSdkChargeInfo.getCallBackInfo();

		PayOrderInfo payOrderInfo = new PayOrderInfo();
		// 订单号
		payOrderInfo.setCooperatorOrderSerial(commonSdkChargeInfo.getOrderId());
		// 商品名称
		payOrderInfo.setProductName(commonSdkChargeInfo.getProductName());

		// For example, an amount of 600 sends 600 cents, while 50 sends 0 cents plus the rate from
		// getRate().
		if (commonSdkChargeInfo.getAmount() >= 100) {
			// 对应价格
			payOrderInfo.setTotalPriceCent(commonSdkChargeInfo.getAmount());
		} else {
			payOrderInfo.setTotalPriceCent(0);
			// 金额不足100分时按比例定价
			payOrderInfo.setRatio(commonSdkChargeInfo.getRate());
		}

		// 透传参数
		payOrderInfo.setExtInfo(mGoodsID);
		// Null if no login has succeeded yet, or after reLogin or session loss.
		payOrderInfo.setCpUid(userId);

		Logger.d("payOrderInfo :  CooperatorOrderSerial = "
				+ payOrderInfo.getCooperatorOrderSerial() + "  ProductName = "
				+ payOrderInfo.getProductName() + " TotalPriceCent =  "
				+ payOrderInfo.getTotalPriceCent() + " ExtInfo = "
				+ payOrderInfo.getExtInfo());

		// The pay result arrives in PayResultCallback.
		BDGameSDK.pay(payOrderInfo, null, new PayResultCallback(this));
	}

	@Override
	public void setDebug(boolean debug) {
		// Logger.DEBUG is a static flag, so this changes logging for every user of Logger.
		Logger.DEBUG = debug;

	}

	@Override
	public boolean showExitView(Activity activity) {
		BaiduAdapter.activity = activity;
		// The outcome arrives in GameExitListener.
		BDGameSDK.gameExit(activity, new GameExitListener(this));
		return true;
	}

	@Override
	public boolean hasExitView() {
		return true;
	}

	@Override
	public boolean getAdult(Activity paramActivity) {
		activity = paramActivity;
		return false;
	}

	/**
	 * 主动调用切换接口
	 */
	@Override
	public void reLogin(Activity activity,
			CommonSdkLoginInfo commonSdkLoginInfo) {
		BaiduAdapter.activity = activity;
		// userId is cleared before the new login, so a payment started in between carries a null
		// CpUid.
		userId = null;
		login(activity, commonSdkLoginInfo);

	}

	@Override
	public boolean showPersonView(Activity paramActivity) {
		activity = paramActivity;
		return false;
	}

	@Override
	public void controlFlow(Activity paramActivity, boolean paramBoolean) {

	}

	@Override
	public void DoRelease(Activity activity) {
		// Closes the float view and pauses the ad page; nothing here shuts down the SDK.
		BDGameSDK.closeFloatView(activity);
		adPage.onPause();

	}

	void notifyLoginFail(int states) {
		// The states argument is ignored, so the callback always receives -1.
		callback.onLoginFail(-1);
	}

	@Override
	public void submitExtendData(Activity activity,
			CommonSdkExtendData commonSdkExtendData) {

	}

	@Override
	public ResultInfo getOderId(CommonSdkChargeInfo info, Activity activity) {
		return null;
	}

	@Override
	public void initGamesApi(Application paramApplication) {
		// 在 Application 中初始化百度游戏SDK
		BDGameSDK.initApplication(paramApplication);

	}

	@Override
	public void initPluginInAppcation(Application application, Context context) {
	}

	@Override
	public void onActivityResult(Activity paramActivity, int paramInt1,
			int paramInt2, Intent paramIntent) {

	}

	@Override
	public void onNewIntent(Activity paramActivity, Intent paramIntent) {

	}

	@Override
	public void onPause(Activity activity) {
		// The ad page and analytics are paused before BDGameSDK, and onResume also calls the SDK
		// last.
		adPage.onPause();
		analytics.onPause();
		BDGameSDK.onPause(activity);

	}

	@Override
	public void onResume(Activity activity) {
		analytics.onResume();
		adPage.onResume();

		BDGameSDK.onResume(activity);

	}

	@Override
	public void onStart(Activity paramActivity) {
	}

	@Override
	public void onStop(Activity paramActivity) {
		adPage.onStop();

	}

	@Override
	public void onRestart(Activity paramActivity) {

	}

	@Override
	public String getChannelID() {
		// The channel id reported for this adapter.
		return "duoku";
	}

	@Override
	public String getUserId() {
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public String getVersionName() {
		return "3.7.4";
	}

}
