/*
 * Adapts LeGameSDK to CommonInterface and IApplication. initGamesApi initialises the SDK from the
 * Application, and init gets the SDK instance, calls onCreate and reports success at once. The
 * callback objects held in fields push results back into this class. LetvLoginCallback fills
 * userId, letvUserId and accessToken, which reLogin and charge read later, and then starts the
 * certification check. init must run before any method that uses sdk, and DoRelease clears sdk
 * again.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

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

import com.le.legamesdk.LeGameSDK;
import com.letv.lepaysdk.smart.LePayInfo;

public class LetvSdkImpl implements CommonInterface, IApplication {

	/**
	 * Receives the init and exit outcomes, and LetvExitCallback reads it.
	 */
	CommonSdkCallBack callBack;
	String userId;
	String userName;
	/**
	 * Receives the login and pay outcomes from LetvLoginCallback and LetvPayCallback.
	 */
	protected ImplCallback callback;
	private Activity activity;
	private String appId;
	/**
	 * Both stay null until a login succeeds, so a charge made before then sends null user values.
	 */
	String letvUserId = null;
	String accessToken = null;

	@Override
	public void init(Activity activity, CommonSdkInitInfo info,
					 CommonSdkCallBack callBack, ImplCallback callback) {
		this.activity = activity;
		this.callBack = callBack;
		this.callback = callback;
		// PhoneInfoUtil looks up the appId, and this class only logs it.
		appId = PhoneInfoUtil.getRealAppid(activity);
		Logger.d("appId = " + appId);
		sdk = LeGameSDK.getInstance();
		sdk.onCreate(activity, new LetvActionCallback(this));

		LetvSdkImpl.this.callBack.initOnFinish("初始化成功", 0);
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo info) {
		this.activity = activity;
		// The last argument is false for a plain login. reLogin passes true once a user id exists.
		sdk.doLogin(activity, loginCallback, false);
	}

	/**
	 * Field initialisers run at construction, so the same callback object serves every login and
	 * re-login.
	 */
	private com.le.legamesdk.LeGameSDK.LoginCallback loginCallback = new LetvLoginCallback(this);

	// 查询实名认证状态，未认证时由回调发起认证
	final void checkCertificationStatus() {
		sdk.getUserCertificationStatus(new LetvCertificationStatusCallback(this));
	}

	final void startRealNameCertification() {
		// LetvCertificationStatusCallback calls this when the status query reports that the user
		// is not certified.
		sdk.startUserCertification(new LetvCertificationCallback(this));
	}

	private LeGameSDK sdk;

	@Override
	public void charge(Activity activity, CommonSdkChargeInfo info) {
		this.activity = activity;
		LePayInfo payInfo = new LePayInfo();

		// --------------------用户取值参数-----------------
		// 1)用户的access_token的值
			payInfo.setLetv_user_access_token(accessToken);
			// 2)用户的user_id值
			payInfo.setLetv_user_id(letvUserId);
		// --------------------商户参数--------------
		// 商户订单号                          // 支付金额
		payInfo.setNotify_url("https://pay.example/letv_notify.php");
		payInfo.setCooperator_order_no(info.getOrderId());
		// The amount is divided by 100 here, so an amount of 600 becomes a price of 6.
		payInfo.setPrice("" + info.getAmount()/100);

		// --------------------商品参数----------------
		// 商品ID                           // 商品名称
		payInfo.setProduct_id("" + info.getProductId());
		// The description set next is the scaled amount times the rate, followed by the product
		// name. For example, amount 600 and rate 10 put 60 ahead of the name.
		payInfo.setProduct_name(info.getProductName());
		// 商品描述
		payInfo.setProduct_desc(info.getAmount()/100 * info.getRate() + info.getProductName());

		//--------------------支付系统参数-------------------
		//设置为6小时
		payInfo.setPay_expire("21600");
		payInfo.setCurrency("RMB");

		//---------------------自定义参数------------------
		payInfo.setProduct_urls("非null的字符串");
		payInfo.setExtro_info(info.getCallBackInfo());

		// The outcome is not returned here; it arrives in LetvPayCallback.
		sdk.doPay(activity, payInfo, payCallback);
	}

	private com.le.legamesdk.LeGameSDK.PayCallback payCallback = new LetvPayCallback(this);

	@Override
	public boolean showExitView(final Activity activity) {
		this.activity = activity;
		// Always returns true, and LetvExitCallback reports the real outcome.
		sdk.onExit(activity, exitCallback);
		return true;
	}

	private com.le.legamesdk.LeGameSDK.ExitCallback exitCallback = new LetvExitCallback(this);

	@Override
	public boolean getAdult(Activity activity) {
		this.activity = activity;
		return false;
	}



	@Override
	public void setDebug(boolean debug) {

	}

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo info) {
		this.activity = activity;
		// Only a successful login sets userId. A user who has logged in gets doLogin with true,
		// and anyone else gets a normal login.
		if(userId != null){
			Logger.d("reLogin = " + "456");
			sdk.doLogin(activity, loginCallback, true);
		}else{
			Logger.d("Login = " + "123");
			login(activity, info);
		}
	}

	@Override
	public boolean showPersonView(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void controlFlow(Activity activity, boolean a) {
		this.activity = activity;
		// true forwards to the SDK's resume hook and false to its pause hook.
		if(a){//控制流程
			sdk.onResume(this.activity);
		}else{
			sdk.onPause(this.activity);
		}
	}

	@Override
	public void DoRelease(Activity activity) {
		// This uses the activity stored by the last call, not the argument. Afterwards sdk is
		// null, so init must run again before login, charge, exit or controlFlow.
		sdk.onDestory(this.activity);
		sdk = null;
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData data) {

	}

	@Override
	public String getUserId() {
		// Returns the userId of the shared CommonBackLoginInfo, not this class's userId field.
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public ResultInfo getOderId(CommonSdkChargeInfo info, Activity activity) {
		return null;
	}

	@Override
	public String getVersionName() {
		final String versionName = "2.3.1";
		return versionName;
	}

	@Override
	public String getChannelID() {
		return "letv";
	}



	@Override
	public boolean hasExitView() {
		// Always reports an exit view, in line with showExitView, which always returns true.
		return true;
	}

	@Override
	public void initPluginInAppcation(Application application, Context context) {
	}

	@Override
	public void initGamesApi(Application application) {
		// Initialises the SDK statically from the Application, apart from the per-Activity init.
		LeGameSDK.init(application);
	}


}
