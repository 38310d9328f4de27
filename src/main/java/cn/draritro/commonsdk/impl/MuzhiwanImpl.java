/*
 * Connects the common SDK interface to the Muzhiwan SDK through MzwSdkController. init must run
 * first, since it stores the callbacks and activity that the per-call callback objects read; login
 * and charge each create a fresh callback object whose results flow back to that stored callback.
 * Most other members return fixed values or do nothing.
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

import com.muzhiwan.sdk.core.MzwSdkController;
import com.muzhiwan.sdk.service.MzwOrder;

public class MuzhiwanImpl  implements  CommonInterface{
	Activity activity;
	private CommonSdkCallBack sdkCallBack;
	protected ImplCallback callback;

	
	@Override
	public void init(Activity activity, CommonSdkInitInfo info, CommonSdkCallBack callBack, ImplCallback callback) {
		this.activity = activity;
		this.sdkCallBack = callBack;
		this.callback = callback;
		// 1 = portrait, 2 = landscape
		int type = 1;
		if (info.isLandScape()) {
			type = 2;
		}

		MzwSdkController.getInstance().init(activity, type, new MuzhiwanInitCallBack(this,callBack));
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo info) {
		this.activity = activity;
		// A new callback per login keeps this login's info, so a switch-account result (code 6)
		// can log in again with it.
		MzwSdkController.getInstance().doLogin(new MuzhiwanLoginCallBack(this,info));
	}

	@Override
	public void charge(Activity activity, CommonSdkChargeInfo info) {
		Logger.d("发起支付请求");
		this.activity = activity;
		MzwOrder order = new MzwOrder();
		// The amount is divided by 100f, e.g. 650 becomes 6.5; the float divisor keeps the
		// fraction that int division would drop.
		float amount = info.getAmount() /100f;
		order.setMoney(amount);// 支付金额，单位元
		String productName = info.getProductName();
		order.setProductname(productName);// 商品名
		String des = info.getDes();
		// An empty or null description falls back to the product name.
		if(TextUtils.isEmpty(des)){
			des =productName;
		}
		order.setProductdesc(des);
		//传递给结果回调使用，CPA流程使用
		String extern= PhoneInfoUtil.getMzwAppKey(this.activity)+"||"+info.getOrderId();
		order.setExtern(extern);

		Logger.d("订单信息:money_"+order.getMoney()+",name_"+order.getProductname()+",desc_"+order.getProductdesc()+",extern_"+order.getExtern());
		// The result arrives in MuzhiwanPayCallBack, which maps it to onPayFinish codes.
		MzwSdkController.getInstance().doPay(order, new MuzhiwanPayCallBack(this));
	}

	@Override
	public boolean showExitView(Activity activity) {
		return false;
	}

	@Override
	public boolean getAdult(Activity activity) {
		return false;
	}

	@Override
	public void setDebug(boolean isdebug) {

	}

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo info) {
		this.activity = activity;
		// Unlike MomoImpl.reLogin, no logout is sent first; it only starts a new login.
		login(activity,info);
	}

	@Override
	public boolean showPersonView(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void controlFlow(Activity activity, boolean isShow) {

	}

	@Override
	public void DoRelease(Activity activity) {
		// Calls destory on the shared controller used by init, login and charge.
		MzwSdkController.getInstance().destory();	
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData info) {

	}

	@Override
	public ResultInfo getOderId(CommonSdkChargeInfo info, Activity activity) {
		return null;
	}

	@Override
	public String getUserId() {

		CommonBackLoginInfo b = CommonBackLoginInfo.getInstance();
		// Reads the shared CommonBackLoginInfo singleton; this class never sets it itself.
		String s = b.userId;
		return s;
	}

	@Override
	public String getVersionName() {
		return "3.3.7.0";
	}

	@Override
	public String getChannelID() {
		return "muzhiwan";
	}

	@Override
	public boolean hasExitView() {
		return false;
	}

}
