/*
 * Adapts the Sogou game center SDK to CommonInterface. init reads the app id, key and game name
 * through PhoneInfoUtil, prepares and initializes the platform singleton, and precomputes the
 * float menu position. Login, reLogin and the float menu's switch-user action all end in
 * handleLoginSuccess after a listener has set userId. The float menu is created on the first
 * successful login and reused after that. Charges go through startPay with one shared
 * SogouPayListener.
 */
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
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.sogou.gamecenter.sdk.SogouGamePlatform;
import com.sogou.gamecenter.sdk.bean.SogouGameConfig;
import com.sogou.gamecenter.sdk.bean.UserInfo;
import com.sogou.gamecenter.sdk.bean.v2.PayParam;
import com.sogou.gamecenter.sdk.listener.PayCallbackListener;
import com.sogou.gamecenter.sdk.views.FloatMenu;

import org.json.JSONException;
import org.json.JSONObject;

public class SogouSdkImpl implements CommonInterface {
	protected ImplCallback implCallback;
	CommonSdkCallBack callBack;
	int appId;
	private Activity activity;
	private SogouGamePlatform platform = SogouGamePlatform.getInstance();
	/**
	 * Null until the first login succeeds; DoRelease hides it if it exists.
	 */
	private FloatMenu floatMenu;
	String userId;
	private PayCallbackListener payListener = new SogouPayListener(this);
	/**
	 * Float menu coordinates, filled by computeFloatPosition during init and applied when the menu
	 * is created.
	 */
	int floatX = 0;
	int floatY = 0;

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo,
			 CommonSdkCallBack callBack , ImplCallback implCallback) {
		this.activity = activity;
		this.callBack = callBack;
		this.implCallback = implCallback;


		appId = PhoneInfoUtil.getAppId(this.activity);
		String gameName = PhoneInfoUtil.getGameName(this.activity);
		String appkey = PhoneInfoUtil.getAppkey(this.activity);
		SogouGameConfig config = new SogouGameConfig();
		config.devMode = false;
		config.gid = appId;
		config.appKey = appkey;
		config.gameName = gameName;
		// The config is handed to prepare before init starts the platform with the init listener.
		platform.prepare(this.activity, config);
		platform.openLogInfo();
		platform.init(this.activity, new SogouInitListener(this));
		computeFloatPosition(this.activity, initInfo);
	}

	// Maps the configured location (0-7) to float menu coordinates on the screen.
	private void computeFloatPosition(Activity activity,
			CommonSdkInitInfo initInfo) {
		int[] res = PhoneInfoUtil.getHeigthAndWeigth(activity);
		floatX = 0;
		floatY = 0;
		// Locations 0-2 sit on the left edge, 3-5 on the right edge and 6-7 at the horizontal
		// middle, with y at the top, middle or bottom. For res {1080, 1920} and location 4 this
		// gives (1080, 960). Any other value leaves (0, 0).
		switch (initInfo.getLocation()) {
			case 0:

				floatX = 0;
				floatY = 0;
				break;
			case 1:

				floatX = 0;
				floatY = res[1] / 2;
				break;

			case 2:

				floatX = 0;
				floatY = res[1];
				break;
			case 3:

				floatX = res[0];
				floatY = 0;
				break;
			case 4:

				floatX = res[0];
				floatY = res[1] / 2;
				break;
			case 5:

				floatX = res[0];
				floatY = res[1];
				break;

			case 6:
				floatX = res[0] / 2;
				floatY = 0;
				break;
			case 7:
				floatX = res[0] / 2;
				floatY = res[1];
				break;
		}
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;

		platform.login(this.activity, new SogouLoginListener(this));
	}

	/**
	 * Expects the calling listener to have set userId already. isChange true marks the shared
	 * login info as a user change and passes "1" as the fourth argument, while false passes null.
	 */
	void handleLoginSuccess(UserInfo userInfo,boolean isChange) {
		JSONObject loginResult = new JSONObject();
		try {
			loginResult.put("gid", appId + "");
			loginResult.put("user_id", userId);
			loginResult.put("session_key", userInfo.getSessionKey());
			if(isChange){
				CommonBackLoginInfo.getInstance().isChangeUser = isChange ;
				implCallback.onLoginSuccess(userId, userId, loginResult, "1",null);
			}else{
				implCallback.onLoginSuccess(userId, userId, loginResult, null, null);
			}
			// Created only once, so later logins and switches keep the same menu and its position.
			if (floatMenu == null) {
				floatMenu = platform.createFloatMenu(this.activity, true);
				floatMenu.setParamsXY(floatX, floatY);
				// Account switches started from the menu go to SogouSwitchUserListener, which
				// calls back into this method with isChange true.
				floatMenu.setSwitchUserListener(new SogouSwitchUserListener(
						this));
				floatMenu.show();
				Logger.d("显示浮标  mFloatMenu = "+floatMenu);
			}

		} catch (JSONException e) {

			e.printStackTrace();
		}
	}

	@Override
	public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
		// A zero amount is passed to startPay as freePay true, and any other amount as false.
		if (0 == chargeInfo.getAmount()) {
			startPay(true, chargeInfo);
		} else {
			startPay(false, chargeInfo);
		}

	}

	public void startPay(boolean freePay, CommonSdkChargeInfo chargeInfo) {
		// Example: amount 600 and chargeMount 60 give money 6.0, rate 10 and amount 6.
		float money = chargeInfo.getAmount() / 100f;
		PayParam param = new PayParam.Builder()
				.setCurrency(chargeInfo.getProductName())
				.setRate(chargeInfo.getChargeMount() / money)
				.setProductName(chargeInfo.getProductName())
				.setAmount(chargeInfo.getAmount() / 100)
				.setAppData(chargeInfo.getCallBackInfo())
				.setAppmodes(false).build();

		// Uses the activity stored by charge, and the result arrives on the shared payListener.
		platform.pay(activity, param, payListener);
	}

	@Override
	public boolean showExitView(Activity activity) {
		this.activity = activity;

		platform.exit(new SogouExitListener(this, this.activity));
		// The outcome arrives later through SogouExitListener.
		return true;
	}

	@Override
	public boolean getAdult(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void setDebug(boolean debug) {

	}

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		// The result goes to SogouReloginListener, which treats it as a plain login with isChange
		// false.
		platform.switchUser(this.activity, new SogouReloginListener(this));
	}

	@Override
	public boolean showPersonView(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void controlFlow(Activity activity, boolean isFlow) {
		this.activity = activity;
	}

	@Override
	public void DoRelease(Activity activity) {
		this.activity = activity;
		// Each part is checked for null, so release also works before any login has created the
		// menu.
		if (floatMenu != null)
			floatMenu.hide();
		if (platform != null)
			platform.onTerminate();
	}



	@Override
	public ResultInfo getOderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
		return null;
	}

	@Override
	public void submitExtendData(Activity activity,
			CommonSdkExtendData extendData) {
	}

	@Override
	public String getVersionName() {
		return "2.2.0";
	}

	@Override
	public String getUserId() {
		// Read from the CommonBackLoginInfo singleton rather than from this class's userId field.
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public String getChannelID() {
		return "sogou";
	}

	@Override
	public boolean hasExitView() {
		return true;
	}
}
