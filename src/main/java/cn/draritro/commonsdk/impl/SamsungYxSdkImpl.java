/*
 * Adapts IAppPay alone to the common interface and uses it for both login and payment. init reads
 * the same five credentials as SamsungSdkImpl, initialises payment and reports success at once.
 * Login uses IAppPay.startLogin with an IappPayLoginListener. Each charge builds an order from the
 * stored credentials and uid and passes it to IAppPay.startPay with the single
 * IappPayResultListener. reLogin clears uid and runs login again.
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
import cn.draritro.commonsdk.util.Utils;

import com.iapppay.interfaces.callback.IPayResultCallback;
import com.iapppay.sdk.main.IAppPay;
import com.iapppay.sdk.main.IAppPayOrderUtils;

public class SamsungYxSdkImpl implements CommonInterface {

	protected ImplCallback implCallback;

	private CommonSdkCallBack callBack;
	private Activity activity;
	private String appId, cpSecret, privateKey, cpKey;
	/**
	 * Package-visible so the payment listener built with this instance can reach it.
	 */
	String publicKey;
	/**
	 * Sent as the app user id of each order; reLogin clears it.
	 */
	String uid;
	/**
	 * Set in init and passed to IAppPay.init.
	 */
	int orientation;

	private int productId;
	IPayResultCallback payCallback = new IappPayResultListener(this);

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack,
			ImplCallback implCallback) {
		this.activity = activity;
		this.callBack = callBack;
		this.implCallback = implCallback;

		// Needs at least five entries in the fixed order app id, private key, public key, cp
		// secret, cp key; fewer throws ArrayIndexOutOfBoundsException.
		String[] datas = PhoneInfoUtil.getSamsungData(activity);
		this.appId = datas[0];
		this.privateKey = datas[1];
		this.publicKey = datas[2];
		this.cpSecret = datas[3];
		this.cpKey = datas[4];
		// 0: 横屏, 1: 竖屏
		this.orientation = initInfo.isLandScape() ? 0 : 1;
		IAppPay.init(activity, orientation, appId, cpSecret, cpKey);
		// Success is reported as soon as IAppPay.init returns, without waiting for any result
		// callback.
		this.callBack.initOnFinish("初始化成功", 0);
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		// Login parameters are built from appId and privateKey, so init must have run first.
		IAppPay.startLogin(activity, IAppPayOrderUtils.getLoginParams(appId, privateKey), new IappPayLoginListener(this));
		Logger.d("三星游戏登陆开始--");
	}

	@Override
	public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
		// A non-numeric product id makes parseInt throw before any payment starts.
		productId = Integer.parseInt(chargeInfo.getProductId());
		// The ware name comes from Utils.getDes, not straight from the charge info.
		String des = Utils.getDes(chargeInfo);
		// A product id of 0 is replaced, so "0" is sent as ware id 1.
		if (productId == 0) {
			productId = 1;
		}
		// The price is the amount over 100 as a float, so 1200 gives 12.0.
		IAppPay.startPay(activity, buildPayData(uid, chargeInfo.getCallBackInfo(), productId,
				(float) chargeInfo.getAmount() / 100, chargeInfo.getOrderId(), des), payCallback);
		Logger.d("调用支付--");
	}

	/**
	 * Same order fields as in SamsungSdkImpl, but with this adapter's own notify address, and the
	 * result is made into trans data with privateKey.
	 */
	private String buildPayData(String uid, String cpInfo, int productId, float price, String payOrderId, String des) {
		IAppPayOrderUtils payOrderInfo = new IAppPayOrderUtils();

		// appid
		payOrderInfo.setAppid(this.appId);

		// 商品id
		int wareid = productId;// 商品Id
		payOrderInfo.setWaresid(wareid);

		// 订单号
		payOrderInfo.setCporderid(payOrderId);

		// 用户id
		String appuserid = uid;
		payOrderInfo.setAppuserid(appuserid);

		// 商品价格(单位：人民币 元)
		payOrderInfo.setPrice(price);

		// 商品名称
		payOrderInfo.setWaresname(des);

		// 透传信息
		payOrderInfo.setCpprivateinfo(cpInfo);

		payOrderInfo.setNotifyurl("https://pay.example/samsungyx_notify.php");
		String transdata = payOrderInfo.getTransdata(this.privateKey);
		return transdata;
	}

	@Override
	public boolean showExitView(Activity activity) {
		this.activity = activity;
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
	public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		// Until uid is set again, any charge sends a null user id.
		uid = null;
		login(activity, loginInfo);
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
		this.activity = activity;
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
	}

	@Override
	public ResultInfo getOderId(CommonSdkChargeInfo payParams, Activity activity) {
		return null;
	}

	@Override
	public String getUserId() {
		// Read from the shared CommonBackLoginInfo, not from uid.
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public String getVersionName() {
		return "3.0.2";
	}

	@Override
	public String getChannelID() {
		return "samsungyx";
	}

	@Override
	public boolean hasExitView() {
		return false;
	}
}
