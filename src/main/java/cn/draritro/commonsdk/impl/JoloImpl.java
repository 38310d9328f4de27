/*
 * Adapts the Jolo SDK to the common channel interface. init registers account and pay callbacks
 * with JoloSDK. login only calls logoff, and account results arrive through JoloAccountCallback,
 * which fills userInfo. charge builds an Order from the charge info and that userInfo, serializes
 * it to JSON, signs it with RsaSign using the app key, and starts payment. The payment result
 * returns through JoloPayCallback.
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
import cn.draritro.commonsdk.entry.JoloUserInfo;
import cn.draritro.commonsdk.entry.Order;
import cn.draritro.commonsdk.entry.ResultInfo;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.commonsdk.util.RsaSign;
import cn.draritro.commonsdk.util.Utils;

import com.jolo.account.Jolo;
import com.jolo.jolopay.JoloPay;
import com.jolo.sdk.JoloSDK;

public class JoloImpl implements CommonInterface{

	private Activity activity;
	private CommonSdkCallBack callBack;
	ImplCallback implCallback;
	
	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo,
			CommonSdkCallBack callBack, ImplCallback listener) {
		this.activity = activity;
		this.callBack = callBack;
		this.implCallback = listener;
		
		String appid = PhoneInfoUtil.getAppIdSting(activity);
		// An empty app id reports failure -1 without initializing the SDK or registering
		// callbacks.
		if (TextUtils.isEmpty(appid)) {
			callBack.initOnFinish("初始化失败", -1);
		}else {
			JoloSDK.initJoloSDK(this.activity, PhoneInfoUtil.getAppIdSting(activity));
			// Both callbacks are field initializers, so they already exist when init registers
			// them.
			JoloSDK.initCallBack(accountCallback, payCallback);

			callBack.initOnFinish("初始化成功", 0);
		}
	}

	
	int retryCount = 0;
	
	@Override
	public void login(final Activity activity, CommonSdkLoginInfo info) {
		this.activity = activity;
		// Only JoloSDK.logoff is called here; any login result reaches implCallback through the
		// account callback registered in init.
		JoloSDK.logoff(activity);
	}
	
	// 登录回调
	private Jolo.onAccountResult accountCallback = new JoloAccountCallback(this);
	
	void notifyLoginFail() {
		// 通知登录失败
		implCallback.onLoginFail(-1);
	}
	
	
	public JoloUserInfo userInfo;
	
	private JoloPay.onPayResult payCallback = new JoloPayCallback(this);
	
	@Override
	public void charge(Activity activity, CommonSdkChargeInfo payInfo) {
		this.activity = activity;
		// The default description is the amount, scaled through Utils.div by 100 and Utils.mul by
		// the rate and then cast to int, followed by the product name.
		double multiple = Utils.div(payInfo.getAmount(), 100.0);
		int amount = (int)Utils.mul(multiple, payInfo.getRate());
		String des;
		des = amount + payInfo.getProductName();
	
		Order order = new Order();
		order.setGameCode(PhoneInfoUtil.getAppIdSting(activity));
		order.setGameName(PhoneInfoUtil.getAppName(activity));
		order.setGameOrderid(payInfo.getOrderId());
		order.setNotifyUrl("https://notify.example/?channel=jolo&ac=notify");
		// The order carries the raw charge amount, not the scaled value used in des.
		order.setAmount(""+payInfo.getAmount());
		if (TextUtils.isEmpty(payInfo.getDes())) {
			order.setProductDes(des);
		}else {
			order.setProductDes(payInfo.getDes());
		}
		order.setProductName(payInfo.getProductName());
		// The product id is "No" plus the amount as a float string, so 600 gives "No600.0".
		order.setProductID("No"+Float.valueOf(""+payInfo.getAmount()));
		// Without a logged-in user, the built order is dropped and no pay result is reported.
		if (userInfo == null) {
			Logger.d("charge called without logged in user");
			return;
		}
		order.setSession(userInfo.getSession());
		order.setUsercode(userInfo.getUserId());
		
		String orderJson = order.toJsonOrder();
		Logger.d("order..****" + payInfo.getOrderId());
		// The signature covers exactly the JSON string that is sent, so the order must not change
		// after toJsonOrder.
		JoloSDK.startPay(activity, orderJson, RsaSign.sign(orderJson, PhoneInfoUtil.getAppkey(activity)));
	}


	@Override
	public boolean showExitView(Activity activity) {
		this.activity = activity;
		return false;
	}


	@Override
	public boolean hasExitView() {
		return false;
	}


	@Override
	public boolean getAdult(Activity activity) {
		return false;
	}


	@Override
	public void setDebug(boolean isDebug) {

	}


	@Override
	public boolean showPersonView(Activity activity) {
		return false;
	}


	@Override
	public void controlFlow(Activity activity, boolean isShow) {

	}
	
	@Override
	public void reLogin(final Activity activity, CommonSdkLoginInfo info) {
		this.activity = activity;
		// Clearing userInfo makes charge return early until a new account result stores one.
		userInfo = null;
		JoloSDK.logoff(this.activity);
	}


	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
		
	}


	@Override
	public void DoRelease(Activity activity) {
		JoloSDK.releaseJoloSDK();
	}


	@Override
	public ResultInfo getOderId(CommonSdkChargeInfo cdInfo, Activity aty) {
		return null;
	}


	@Override
	public String getUserId() {
		return CommonBackLoginInfo.getInstance().userId;
	}


	@Override
	public String getVersionName() {
		return "6.12.0004";
	}


	@Override
	public String getChannelID() {
		return "jolo";
	}

}
