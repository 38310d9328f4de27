/*
 * Implements the common channel interface on top of the Lewan SDK service LwService. init
 * validates input and starts the SDK. login installs a LoginCallback whose success handler stores
 * code, userId, registTime, password and channelId in this object. charge, controlFlow and
 * ExtendDataTask then read those fields, so they rely on a prior successful login. Pay and exit
 * outcomes return through LewanPayCallback and ExitClickCallback, which use the implCallback and
 * sdkCallBack that init must set first.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.text.TextUtils;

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

import com.lewanduo.sdk.service.LwService;
import com.lewanduo.sdk.util.PromptManager;
import com.lewanduo.sdk.util.RoundView;
import com.lewanduo.sdk.view.LoginView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 乐玩多渠道SDK实现类
 */

public class LewanSdkImpl implements CommonInterface {
	Activity activity = null;
	CommonSdkCallBack sdkCallBack;
	protected ImplCallback implCallback;
	/**
	 * A non-empty value is what controlFlow and ExtendDataTask treat as being logged in.
	 */
	String userId = null;// 登陆成功回调，服务器返回数据
	/**
	 * Sent as the code parameter in charge and in both extend-data requests; it stays null until a
	 * login succeeds.
	 */
	String code = null;// 登陆成功回调，服务器返回数据
	/**
	 * Sent as gameUserCreateTime when charging.
	 */
	private String registTime = null;// 用户注册时间，登陆成功回调，服务器返回数据
	private String password = null;// 登陆成功回调，服务器返回数据
	/**
	 * Copied from the login response into the state token passed to implCallback.
	 */
	private String channelId;

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo,
					 CommonSdkCallBack sdkCallBack, ImplCallback implCallback) {
		this.activity = activity;
		this.sdkCallBack = sdkCallBack;
		this.implCallback = implCallback;

		// 1.判断初始化化参数
		if (null == initInfo){
			// Fails with -1 before touching the SDK; beyond this null check, initInfo is not used.
			sdkCallBack.initOnFinish("初始化失败,CommonSdkInitInfo为空", -1);
			return;
		}
		int gameId = PhoneInfoUtil.getAppId(activity);
		// An app id of 0 is treated as missing configuration, so the SDK is never initialised.
		if (0 == gameId) {
			sdkCallBack.initOnFinish("初始化失败,参数为空", -1);
			return;
		}

		// 2.调用SDK初始化接口
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("app_id", PhoneInfoUtil.getAppId(activity) + "");
		LwService.getInstance().init(activity, map);
		// 3.告知初始化成功
		sdkCallBack.initOnFinish("初始化成功", 0);
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		Logger.d("登陆开始");
		// A new LoginCallback on each call; being an inner class, it writes this instance's login
		// fields.
		LwService.getInstance().goToLogin(new LoginCallback());
	}

	@Override
	public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("app_id", PhoneInfoUtil.getAppId(activity) + "");
		// Null if no login has succeeded yet.
		params.put("code", code);
		params.put("rolename", chargeInfo.getRoleName());
		params.put("serverId", chargeInfo.getServerId());
		params.put("expandMsg", PhoneInfoUtil.getAppId(activity) + "");
		params.put("gamePrivateKey",
				PhoneInfoUtil.getGamePrivateKey(this.activity) + "");
		params.put("lewanPublicKey",
				PhoneInfoUtil.getGamePublicKey(this.activity) + "");
		params.put("gameUserCreateTime", registTime);
		params.put("gameProductName", chargeInfo.getProductName());
		params.put(
				"gameBackUrl",
				"https://pay.example/?channel=lewan&ac=notify&game_id="
						+ PhoneInfoUtil.getGameId(activity));
		params.put("testOrOk", "ok");
		// A zero amount sends mode 0 with money 0. Any other amount sends mode 1 with the amount
		// divided by 100, for example 600 becomes 6.
		if (chargeInfo.getAmount()==0) {
			params.put("gamePayMod", "0");
			params.put("gamePayMoney", chargeInfo.getAmount());
		} else {
			params.put("gamePayMod", "1");
			params.put("gamePayMoney", chargeInfo.getAmount() / 100);
		}
		params.put("gameOrderId", chargeInfo.getOrderId());
		// 日志中不输出私钥
		HashMap<String, Object> logParams = new HashMap<String, Object>(params);
		logParams.remove("gamePrivateKey");
		Logger.d("LwService.getInstance().goToYBALPay" + logParams);
		LwService.getInstance().goToYBALPay(params, new LewanPayCallback(this));
	}

	@Override
	public boolean showExitView(Activity activity) {
		this.activity = activity;
		// The exit result arrives through ExitClickCallback, where only the exit button reports
		// code 0.
		PromptManager.showExitSystem(this.activity, new ExitClickCallback(this));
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
	public boolean showPersonView(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void controlFlow(Activity activity, boolean toShow) {
		this.activity = activity;
		// Before login has set userId, this call does nothing, so the floating view cannot be
		// shown or hidden.
		if (!TextUtils.isEmpty(this.userId)) {
			if (toShow) {
				// 显示
				RoundView.getInstance(activity).showRoundView();
			} else {
				// 隐藏
				RoundView.getInstance(activity).dismissRoundView();
			}
		}
	}

	@Override
	public void submitExtendData(final Activity activity, final CommonSdkExtendData extendData) {
		// Starts a new thread for each call, and each of those threads then stays in Looper.loop.
		// The activity parameter is not used.
		new Thread(new ExtendDataTask(this, extendData)).start();
	}

	@Override
	public void DoRelease(Activity activity) {
		this.activity = activity;
		// Removes the floating view from the given activity.
		RoundView.getInstance(activity).removeView();
		
	}

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo) {
		this.activity = activity;
		login(activity, commonSdkLoginInfo);
	}

	@Override
	public ResultInfo getOderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
		return null;
	}

	@Override
	public String getUserId() {
		// Reads the shared login-info singleton rather than this class's userId field.
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public String getVersionName() {
		return "3.6.3";
	}

	@Override
	public String getChannelID() {
		return "lewan";
	}

	@Override
	public boolean hasExitView() {
		return true;
	}

	/**
	 * An inner class, so its handlers write the outer instance's login fields and report through
	 * its implCallback.
	 */
	public class LoginCallback implements LoginView.LoginStateInfo {
		@Override
		public void onLoginSuccess(String success) {
			// 返回数据包含密码和token，不写入日志
			Logger.d("登录成功回调");
			try {
				// Each getString throws JSONException if its key is missing, and that reports -1.
				// Fields read before the missing key keep their new values. For example, if
				// registTime is absent, code and userId are already overwritten.
				JSONObject successjson = new JSONObject(success);
				code = successjson.getString("code");
				userId = successjson.getString("userId");
				// The result is discarded; the call only requires that userName is present.
				successjson.getString("userName");
				registTime = successjson.getString("registTime");
				password = successjson.getString("password");
				String token = successjson.getString("token");
				channelId = successjson.getString("channelId");

				JSONObject stateTokenJson = new JSONObject();
				try {
					// Uses the outer activity field, last set by login or another interface
					// method.
					stateTokenJson.put("app_id", PhoneInfoUtil.getAppId(activity) + "");
					stateTokenJson.put("code", code);
					stateTokenJson.put("password", password);
					stateTokenJson.put("token", token);
					stateTokenJson.put("channelId", channelId);
					// Passes userId with an empty second argument; the two trailing nulls are left
					// unset.
					implCallback.onLoginSuccess(userId, "", stateTokenJson, null,
							null);
				} catch (JSONException e) {
					// Only prints the trace, so neither success nor failure reaches implCallback
					// in this case.
					e.printStackTrace();
				}
			} catch (JSONException e) {
				implCallback.onLoginFail(-1);
			}
		}

		@Override
		public void onLoginFailed(String fail) {
			// Reports failure before logging the message the SDK returned.
			implCallback.onLoginFail(-1);
			Logger.d("登录失败回调,错误信息=" + fail);
		}

		@Override
		public void onLoginCancel() {
			Logger.d("登录取消");
			// A cancelled login is reported the same way as a failure, with code -1.
			implCallback.onLoginFail(-1);
		}
	}

}
