/*
 * Adapts two services to the common interface: accounts go through the SdkCenterManger singleton
 * and payment through IAppPay. init must run first. It reads five credentials from
 * PhoneInfoUtil.getSamsungData and initialises payment. It then builds a KkkinitInfo and
 * initialises the account SDK, whose result SamsungInitCallback reports. The login and relogin
 * callbacks store the uid that charge writes into each order, and every payment result goes to the
 * one callback held in payCallback.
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
import cn.draritro.sdk.SdkCenterManger;
import cn.draritro.sdk.entry.KkkinitInfo;

import com.iapppay.interfaces.callback.IPayResultCallback;
import com.iapppay.sdk.main.IAppPay;
import com.iapppay.sdk.main.IAppPayOrderUtils;

public class SamsungSdkImpl implements CommonInterface {

	protected ImplCallback implCallback;

	/**
	 * A fixed server notification address written into every order built here.
	 */
	private final String notifyUrl = "https://pay.example/samsung_notify.php";
	CommonSdkCallBack callBack;
	/**
	 * Read by SamsungPayResultCallback to check the sign value of a successful payment.
	 */
	String publicKey;
	/**
	 * Written by the login and relogin callbacks and sent as the app user id of each order; it is
	 * null until a login succeeds.
	 */
	String uid;
	private Activity activity;
	private int productId;
	/**
	 * Order and signing credentials, all filled from getSamsungData in init.
	 */
	private String appId, cpSecret, privateKey, cpKey;
	/**
	 * One result callback shared by every charge on this instance.
	 */
	IPayResultCallback payCallback = new SamsungPayResultCallback(this);

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo,
			CommonSdkCallBack callBack, ImplCallback implCallback) {
		this.activity = activity;
		this.callBack = callBack;
		this.implCallback = implCallback;
		// The array must hold at least five entries in this order: app id, private key, public
		// key, cp secret, cp key. A shorter array throws ArrayIndexOutOfBoundsException.
		String[] datas = PhoneInfoUtil.getSamsungData(activity);
		this.appId = datas[0];
		this.privateKey = datas[1];
		this.publicKey = datas[2];
		this.cpSecret = datas[3];
		this.cpKey = datas[4];
		// Payment orientation is 0 for landscape and 1 for portrait.
		IAppPay.init(activity, initInfo.isLandScape() ? 0 : 1, appId,
				cpSecret, cpKey);
		KkkinitInfo mInitInfo = new KkkinitInfo();

		// A from-id of -1 means none was given, so the channel id from PhoneInfoUtil is used; a
		// given value of 5 is sent as "5".
		if (initInfo.getFromId3k() != -1) {
			mInitInfo.setFromId(initInfo.getFromId3k() + "");
		} else {
			mInitInfo.setFromId(PhoneInfoUtil.getChanleId(activity) + "");
		}

		// setDebug is empty, so the debug flag changes nothing.
		setDebug(initInfo.isDebug());
		// 填写KKK游戏ID
		mInitInfo.setGameId(PhoneInfoUtil.getAppId(activity) + "");

		// 横竖屏设置
		mInitInfo.setLandS(initInfo.isLandScape());

		// This method does not report completion; SamsungInitCallback reports it when the account
		// SDK answers.
		SdkCenterManger.getInstance().init(activity, mInitInfo,
				new SamsungInitCallback(this));
	}

	@Override
	public void login(final Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		Logger.d("登陆开始--");
		SdkCenterManger.getInstance().showloginView(activity,
				new SamsungLoginCallback(this));
	}

	@Override
	public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
		// The product id must be a decimal integer string; otherwise parseInt throws
		// NumberFormatException and no payment starts.
		productId = Integer.parseInt(chargeInfo.getProductId());
		// The price is the amount over 100 as a float, so 650 gives 6.5. The uid is still null if
		// no login has succeeded yet.
		IAppPay.startPay(
				activity,
				buildPayData(uid, chargeInfo.getCallBackInfo(), productId,
						(float) chargeInfo.getAmount() / 100,
						chargeInfo.getOrderId(), chargeInfo.getDes()),
				payCallback);
		Logger.d("调用支付--");
	}

	/**
	 * Fills an order with app id, ware id, order id, user id, price, ware name, passthrough info
	 * and notify address. It returns the trans data string that getTransdata makes with
	 * privateKey, which is the form IAppPay.startPay takes.
	 */
	private String buildPayData(String uid, String cpInfo, int productId,
			float price, String orderId, String des) {
		IAppPayOrderUtils payOrderInfo = new IAppPayOrderUtils();
		// appid
		payOrderInfo.setAppid(appId);
		// 商品id
		int wareid = productId;// 商品Id
		payOrderInfo.setWaresid(wareid);
		// 订单号
		payOrderInfo.setCporderid(orderId);
		// 用户id
		String appuserid = uid;
		payOrderInfo.setAppuserid(appuserid);
		// 商品价格(单位：人民币 元)
		payOrderInfo.setPrice(price);
		// 商品名称
		payOrderInfo.setWaresname(des);
		// 透传信息
		payOrderInfo.setCpprivateinfo(cpInfo);
		payOrderInfo.setNotifyurl(notifyUrl);
		String transdata = payOrderInfo.getTransdata(privateKey);
		return transdata;
	}

	@Override
	public boolean showExitView(Activity activity) {
		this.activity = activity;
		// No exit view here, matching hasExitView.
		return false;
	}

	@Override
	public boolean getAdult(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void setDebug(boolean debuggable) {

	}

	@Override
	public void reLogin(final Activity activity,
			final CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		// The result goes to SamsungReloginCallback, which replaces uid on success just as login
		// does.
		SdkCenterManger.getInstance().showReloginView(activity,
				new SamsungReloginCallback(this));
	}

	@Override
	public boolean showPersonView(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void controlFlow(Activity activity, boolean showFlow) {
		this.activity = activity;

	}

	@Override
	public void DoRelease(Activity activity) {
		// Only the activity is recorded; nothing is released.
		this.activity = activity;
	}

	@Override
	public void submitExtendData(Activity activity,
			CommonSdkExtendData extendData) {
	}

	@Override
	public ResultInfo getOderId(CommonSdkChargeInfo payParams, Activity activity) {
		return null;
	}

	@Override
	public String getUserId() {
		// Read from the shared CommonBackLoginInfo, not from the uid field the login callbacks
		// set.
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public String getVersionName() {
		return "3.0.2";
	}

	@Override
	public String getChannelID() {
		return "samsung";
	}

	@Override
	public boolean hasExitView() {
		return false;
	}

}
