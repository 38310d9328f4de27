/*
 * Connects the shared SDK framework to the Baidu CPS tracking SDK, on top of the base init, login
 * and pay flow in KkkCommonSdk. init starts a CpsInitRunnable that, after a delay, sets up
 * BDCpsSDK, starts promotion, registers CpsBroadcastReceiver and then sets cpsReady. Until
 * cpsReady is set, controlFlow does not forward resume or pause. Login sets uid through
 * CpsLoginCallback, which then tags the login. getOderId asks implCallback for an order id and
 * then createOrderTag stores an OrderInfo, which paySuccessTag reuses when a pay broadcast reports
 * result 0.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.IDataShare;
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
import cn.draritro.sdk.api.LoginCallBack;

import com.baidu.fy.cps.AccountInfo;
import com.baidu.fy.cps.BDCpsSDK;
import com.baidu.fy.cps.BDCpsSettings;
import com.baidu.fy.cps.OrderInfo;
import com.baidu.fy.cps.PromotionListener;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 百度CPS渠道
 */
public class BaiduCpsImpl extends KkkCommonSdk implements IDataShare {

	@Override
	public HashMap<String, String> getDataMap(Activity activity, String sdkPayId) {
		// Stays null if building the JSON throws, so callers must handle a null map.
		HashMap<String, String> dataMap = null;
		JSONObject exJson = new JSONObject();
		try {
			exJson.put("AppId", "" + PhoneInfoUtil.getAppIdBaiducps(activity));
			exJson.put("AppName", PhoneInfoUtil.getAppName(activity));
			exJson.put("TagId", BDCpsSDK.getTagID(activity));
			dataMap = new HashMap<String, String>();
			// The three values go in as one JSON string under the single key "ext", not as
			// separate map entries.
			dataMap.put("ext", exJson.toString());
		} catch (JSONException e) {
			Log.e("commonsdk", "bdcps put ext JSONException");
			e.printStackTrace();
		}
		Logger.d("bdcps 初始化返回数据");
		return dataMap;
	}

	@Override
	public JSONObject getDataJson(Activity activity, String sdkPayId) {
		// This channel supplies its data only through getDataMap.
		return null;
	}

	@Override
	public String getChannelID() {
		return "bdcps";
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack, ImplCallback implCallback) {
		super.init(activity, initInfo, callBack, implCallback);
		// activity2 must be assigned before the thread starts, because initCpsSettings reads it on
		// that thread.
		this.activity2 = activity;
		new Thread(new CpsInitRunnable(this, activity)).start();
	}

	/**
	 * Runs on the CpsInitRunnable thread and reads the app id and key through activity2.
	 */
	final void initCpsSettings() {
		BDCpsSettings settings = new BDCpsSettings();
		settings.setAppId(PhoneInfoUtil.getAppIdBaiducps(this.activity2));
		settings.setAppKey(PhoneInfoUtil.getAppkeyBaiducps(this.activity2));
		BDCpsSDK.initSdk(this.activity2, settings);
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		// Updating activity2 here means the later CPS tag calls and TagId lookups use the activity
		// that started login.
		this.activity2 = activity;
		SdkCenterManger.getInstance().showloginView(activity, loginCallBack);
	}

	/**
	 * Created when the field is initialized, so one CpsLoginCallback serves every login on this
	 * instance.
	 */
	private LoginCallBack loginCallBack = new CpsLoginCallback(this);

	/**
	 * Set only by CpsInitRunnable after the receiver is registered, and it gates the resume and
	 * pause forwarding in controlFlow.
	 */
	boolean cpsReady;
	Activity activity2;

	protected void loginTag() {
		// TextUtils.isEmpty treats both null and "" as empty, so no tag is sent before a
		// successful login.
		if (!TextUtils.isEmpty(uid)) {
			AccountInfo accountInfo = new AccountInfo();
			accountInfo.setAccountId(uid);
			BDCpsSDK.loginTag(activity2, accountInfo);
			Logger.d("baidu cps loginTag");
		}
	}

	final void startCpsPromotion() {
		BDCpsSDK.cpsPromotion(this.activity2, new PromotionListener() {
			@Override
			public void onCpsApplyResult(String result) {
				Logger.d("cpsPromotion onResume--: " + result);
			}

		});
	}

	@Override
	public void controlFlow(Activity activity, boolean onorOff) {
		super.controlFlow(activity, onorOff);
		// If the app resumes or pauses during the roughly two seconds before init finishes, the
		// CPS SDK does not receive that call.
		if (this.cpsReady) {
			if (onorOff) {
				BDCpsSDK.onResume(activity);
			} else {
				BDCpsSDK.onPause(activity);
			}
		}
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData cdata) {
		super.submitExtendData(activity, cdata);
	}

	/**
	 * Stays null until the init thread registers it, so a release before then skips unregistering.
	 */
	CpsBroadcastReceiver receiver;

	@Override
	public void DoRelease(Activity activity) {
		if (receiver != null) {
			activity.unregisterReceiver(receiver);
		}
		super.DoRelease(activity);
	}

	/**
	 * The OrderInfo is kept in the orderInfo field so that paySuccessTag can report the same order
	 * later.
	 */
	protected void createOrderTag(CommonSdkChargeInfo chargeInfo, Activity activity) {
		if (!TextUtils.isEmpty(this.uid)) {
			orderInfo = buildOrderInfo(chargeInfo);
			BDCpsSDK.createOrderTag(activity, uid, this.orderInfo);
			Logger.d("baidu cps createOrder");
		}
	}

	@Override
	public ResultInfo getOderId(CommonSdkChargeInfo commonSdkChargeInfo, Activity activity) {
		// For normal charges the uid comes from the logged-in user. When only payment is needed,
		// the uid already set on the charge info is kept.
		if (!commonSdkChargeInfo.isOnlyNeedPay()) {
			commonSdkChargeInfo.setUid(CommonBackLoginInfo.getInstance().userId);
		}
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("AppName", PhoneInfoUtil.getAppName(activity));
			// The TagId comes from activity2, not from the activity passed in.
			jsonObject.put("TagId", BDCpsSDK.getTagID(this.activity2));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ResultInfo ret = this.implCallback.getOrderId(jsonObject, commonSdkChargeInfo);
		// An empty data string leaves the order id and state as they were. Data without
		// "order_id", or data that is not JSON, sets the state to false.
		if (!TextUtils.isEmpty(ret.data)) {
			try {
				JSONObject data = new JSONObject(ret.data);
				commonSdkChargeInfo.setOrderId(data.getString("order_id"));
				commonSdkChargeInfo.setState(true);
			} catch (JSONException e) {
				commonSdkChargeInfo.setState(false);
				e.printStackTrace();
			}
		}
		// Runs even when no order id was parsed, so the tag uses whatever order id the charge info
		// holds.
		this.createOrderTag(commonSdkChargeInfo, activity);
		return ret;
	}

	private OrderInfo buildOrderInfo(CommonSdkChargeInfo chargeInfo) {
		OrderInfo orderInfo = new OrderInfo();
		orderInfo.setOrderSerial(chargeInfo.getOrderId());
		// The same order id is used for both the serial and the IAP id.
		orderInfo.setIapId(chargeInfo.getOrderId());
		orderInfo.setPaymentType(0);
		// The amount is divided by 100 before it is tagged: for example, 600 gives 6.
		orderInfo.setAmount(chargeInfo.getAmount() / 100);
		orderInfo.setVirtualAmount(chargeInfo.getChargeMount());
		return orderInfo;
	}

	OrderInfo orderInfo;

	/**
	 * Uses the orderInfo stored by the most recent createOrderTag.
	 */
	protected void paySuccessTag(Activity activity) {
		BDCpsSDK.paySuccessTag(activity, uid, this.orderInfo);
		Logger.d("baidu cps paySuccessTag");
	}

	class CpsBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Handles two actions: a user change is reported as a successful relogin with code 0,
			// and a pay result is mapped to a charge result.
			if (intent.getAction().equals("cn.draritro.change.user")) {
				Logger.d("baidu.cps.ChangeUserRevice");
				callBack.ReloginOnFinish("切换成功", 0);
			} else if (intent.getAction().equals("cn.draritro.sdk.pay.action")) {
				Logger.d("baidu.cps.PayRevice");
				// A missing extra defaults to -1, so it counts as not finished. Only 0 reports
				// success and records the pay-success tag.
				int result = intent.getIntExtra("result", -1);
				if (callBack != null) {
					if (result == 0) {
						callBack.chargeOnFinish("充值完成", 0);
						paySuccessTag(activity2);
					} else {
						callBack.chargeOnFinish("充值未完成", -1);
					}
				}
			}
		}
	}
}
