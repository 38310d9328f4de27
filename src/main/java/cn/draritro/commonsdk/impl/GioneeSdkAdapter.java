/*
 * Adapts the channel SDK to the common SDK interface. initGamesApi starts the channel platform
 * with the Application's app key. init stores the callbacks, places the floating box, asks for
 * float-window permission and reports success. Payment takes two calls in order: getOderId gets an
 * order from the server through the callback and keeps its channel_result text, and then charge
 * passes that text to the pay manager. The pay callback clears it afterward. Exit goes through the
 * channel quit dialog and GioneeQuitCallback.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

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
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.commonsdk.util.ToastUtil;

import com.gionee.gamesdk.floatwindow.GameOrder;
import com.gionee.gamesdk.floatwindow.GamePayManager;
import com.gionee.gamesdk.floatwindow.GamePlatform;
import com.gionee.gsp.GnEFloatingBoxPositionModel;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**金立*/
public class GioneeSdkAdapter implements ActivityCycle, CommonInterface,
		IApplication {
	/**
	 * Set by the login listeners on a successful login.
	 */
	String userId;
	ImplCallback callback;
	CommonSdkCallBack sdkCallBack;
	/**
	 * Latest activity passed in; the login listeners read it to look up the app key.
	 */
	Activity activity;

	@Override
	public void DoRelease(Activity activity) {

	}

	@Override
	public boolean getAdult(Activity activity) {
		this.activity = activity;

		return false;
	}

	@Override
	public String getChannelID() {
		return "jinli";
	}

	@Override
	public String getUserId() {
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public String getVersionName() {
		return "4.0.6.zq";
	}

	@Override
	public boolean hasExitView() {
		return true;
	}

	@Override
	public void init(final Activity activity, CommonSdkInitInfo commonSdkInfo,
			CommonSdkCallBack sdkCallBack, final ImplCallback callback) {
		this.activity = activity;
		this.sdkCallBack = sdkCallBack;
		this.callback = callback;

		// Reads commonSdkInfo directly, so a null init info throws here before any callback is
		// sent.
		applyFloatingBoxPosition(commonSdkInfo);

		GamePlatform.requestFloatWindowsPermission(activity);
		// Success is reported at once, without waiting for the outcome of the permission request.
		sdkCallBack.initOnFinish("初始化成功", 0);

	}

	public void initGamesApi(Application application) {
		GamePlatform.init(application, PhoneInfoUtil.getAppkey(application));
	}

	public void initPluginInAppcation(Application application, Context context) {

	}

	/**
	 * Maps the location code to a floating box corner: 5 to right bottom, 3 to right top, and both
	 * 0 and 2 to left bottom. Any other code sets no position.
	 */
	private void applyFloatingBoxPosition(CommonSdkInitInfo commonSdkInfo) {
		int initLocation = commonSdkInfo.getLocation();
		switch (initLocation) {
		case 5:
			GamePlatform
					.setFloatingBoxOriginPosition(GnEFloatingBoxPositionModel.RIGHT_BOTTOM);
			break;
		case 2:
			GamePlatform
					.setFloatingBoxOriginPosition(GnEFloatingBoxPositionModel.LEFT_BOTTOM);
			break;
		case 3:
			GamePlatform
					.setFloatingBoxOriginPosition(GnEFloatingBoxPositionModel.RIGHT_TOP);
			break;
		case 0:
			GamePlatform
					.setFloatingBoxOriginPosition(GnEFloatingBoxPositionModel.LEFT_BOTTOM);
			break;
		default:
			break;
		}
	}

	@Override
	public ResultInfo getOderId(CommonSdkChargeInfo payInfo, Activity activity) {
		// Stays null if an exception is thrown before callback.getOrderId returns. A JSONException
		// after that point still returns the server result, possibly with channelResult unset.
		ResultInfo result = null;
		try {
			JSONObject glOrderInfo = new JSONObject();
			glOrderInfo.put("deliver_type", "1");
			glOrderInfo.put("expire_time", currentTimeString());
			// subject is the description, or the product name when the description is empty.
			// expire_time and submit_time both take the current yyyyMMddHHmmss text.
			if (TextUtils.isEmpty(payInfo.getDes())) {
				glOrderInfo.put("subject", payInfo.getProductName());
			} else {
				glOrderInfo.put("subject", payInfo.getDes());
			}
			glOrderInfo.put("api_key", PhoneInfoUtil.getAppkey(activity));
			glOrderInfo.put("deliver_type", "1");
			glOrderInfo.put("submit_time", currentTimeString());
			result = callback.getOrderId(glOrderInfo, payInfo);
			// result.data must be JSON object text. The raw text of ext.channel_result is kept for
			// charge. If channel_result is an object holding out_order_no, that value replaces the
			// order id in payInfo.
			JSONObject order = new JSONObject(result.data);

			if (order.has("ext")) {
				JSONObject ext = order.getJSONObject("ext");
				if (ext.has("channel_result")) {
					channelResult = ext.getString("channel_result");
					// This local object shadows the field of the same name; the field already
					// holds the text form.
					JSONObject channelResult = ext
							.getJSONObject("channel_result");
					if (channelResult.has("out_order_no")) {
						payInfo.setOrderId(channelResult
								.getString("out_order_no"));
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;

	}

	static String port = "443";
	static String host = "id.gionee.com";
	static String verifyPath = "/account/verify.do";
	static String httpMethod = "POST";
	/**
	 * Order data from getOderId for the next charge. It is null before any order and again after a
	 * payment finishes.
	 */
	String channelResult = null;

	public static String currentTimeString() {
		Date currentTime = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
		String dateString = formatter.format(currentTime);
		return dateString;
	}

	@Override
	public void controlFlow(Activity activity, boolean value) {

	}

	@Override
	public void charge(Activity activity, CommonSdkChargeInfo payInfo) {
		this.activity = activity;

		GameOrder order = new GameOrder();
		order.mOutOrderNo = payInfo.getOrderId();
		order.mSubject = "";
		// Integer division by 100 truncates: an amount of 1050 becomes "10".
		order.mTotalFee = String.valueOf(payInfo.getAmount() / 100);
		order.mSubmitTime = GameOrder.getSubmitTime();

		// With no pending order, charge only shows a toast and sends no pay callback. This happens
		// when getOderId did not set channelResult or a payment already cleared it.
		if (null == channelResult) {
			ToastUtil.toastInfo(activity, "订单异常");
		} else {
			GamePayManager.getInstance().pay(activity, channelResult,
					new GioneePayCallback(this));
		}
	}

	@Override
	public void login(final Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;

		// login passes true and reLogin passes false to the same SDK call, each with its own
		// listener.
		GamePlatform.loginAccount(this.activity, true, new GioneeLoginListener(
				this));

	}

	@Override
	public void reLogin(final Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;

		GamePlatform.loginAccount(this.activity, false,
				new GioneeReLoginListener(this));
	}

	@Override
	public void setDebug(boolean isDebug) {

	}

	public boolean showExitView(Activity activity) {
		this.activity = activity;

		// Returns true at once; the user's choice arrives later through GioneeQuitCallback.
		GamePlatform.quitGame(activity, new GioneeQuitCallback(this));
		return true;
	}

	@Override
	public boolean showPersonView(Activity activity) {
		this.activity = activity;

		return false;
	}

	@Override
	public void submitExtendData(Activity activity,
			CommonSdkExtendData extendData) {

	}

	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		// Forwards the result with the stored activity, not the one passed in.
		GamePlatform.onActivityResult(this.activity, requestCode, resultCode,
				data);
	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {

	}

	@Override
	public void onPause(Activity activity) {

	}

	@Override
	public void onRestart(Activity activity) {

	}

	@Override
	public void onResume(Activity activity) {

	}

	@Override
	public void onStart(Activity activity) {

	}

	@Override
	public void onStop(Activity activity) {

	}

	void handleLoginFailure(int code) {
		this.callback.onLoginFail(-1);
	}

}
