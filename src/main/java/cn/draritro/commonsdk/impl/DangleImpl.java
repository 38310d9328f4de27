/*
 * Adapts the Downjoy SDK to the common channel interface. init reads the key array, builds the
 * Downjoy singleton with an init listener, and wires the floating icon and a logout listener.
 * login, charge and showExitView then open Downjoy dialogs. Their results come back through helper
 * callback classes, which read the package-visible callBack, implCallback, keyIds and umid fields
 * of this object. Those three methods do nothing while downjoy is null, so init must succeed
 * first.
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
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.commonsdk.util.Utils;

import com.downjoy.Downjoy;
import com.downjoy.LogoutListener;

public class DangleImpl implements CommonInterface{
	private Activity activity;
	Downjoy downjoy;
	CommonSdkCallBack callBack;
	String umid;
	ImplCallback implCallback;
	/**
	 * Key values read by PhoneInfoUtil. init passes indexes 2, 0, 3 and 1 to Downjoy.getInstance,
	 * and the login callback sends index 0 as appid.
	 */
	String[] keyIds;
	
	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo,
			CommonSdkCallBack callBack, ImplCallback listener) {
		this.activity = activity;
		this.callBack = callBack;
		this.implCallback = listener;
		// 渠道ID，游戏ID，游戏秘钥
		keyIds = PhoneInfoUtil.getDanleKeyId(activity);
		// A null key array reports init failure with -1 and leaves downjoy null, so later login,
		// charge and exit calls return without acting.
		if(keyIds==null) {
			callBack.initOnFinish("初始化失败", -1);
		}else {
			downjoy = Downjoy.getInstance(activity, keyIds[2], keyIds[0],
					keyIds[3], keyIds[1], new DangleInitListener(this));
			int location = 0;
			// Locations 0 to 5 pass through unchanged; any other value falls back to 0.
			switch (initInfo.getLocation()) {
			case 0:
				location = 0;
				break;
			case 1:
				location = 1;
				break;
			case 2:
				location = 2;
				break;
			case 3:
				location = 3;
				break;
			case 4:
				location = 4;
				break;
			case 5:
				location = 5;
				break;

			default:
				location = 0;
				break;
			}
			// 设置悬浮窗位于屏幕的位置
			downjoy.setInitLocation(location);
	
			// 登录后显示悬浮窗
			Downjoy.getInstance().showDownjoyIconAfterLogined(true);
			// 登录成功后，退出当前账号时调用。
			downjoy.setLogoutListener(logoutListener);
		}
	}
	/**
	 * The field initializer runs at construction, before init, so setLogoutListener always
	 * receives this instance.
	 */
	private LogoutListener logoutListener = new DangleLogoutListener(this);


	@Override
	public void login(Activity activity, CommonSdkLoginInfo info) {
		this.activity = activity;
		if (downjoy != null) {
			downjoy.openLoginDialog(activity, new DangleLoginCallback(this));
		}
	}

	@Override
	public void charge(Activity activity, final CommonSdkChargeInfo payInfo) {
		this.activity = activity;
		startPay(activity, payInfo);
	}
	
	protected void startPay(Activity activity, CommonSdkChargeInfo payInfo) {
		if (downjoy != null) {
			String productName = payInfo.getProductName();//产品名称
			String productDes = Utils.getDes(payInfo.getProductName(), payInfo.getDes());//产品描述
			String callbackInfo = payInfo.getCallBackInfo();//透传数据
			String zoneId = payInfo.getServerName();//游戏区域/服务器
			String userInfo = payInfo.getRoleName();//用户信息
			int money = payInfo.getAmount();
			// The amount is integer-divided by 100 before it reaches Downjoy, which drops the
			// remainder: 1999 becomes 19 and 99 becomes 0.
			downjoy.openPaymentDialog(activity, money/100 , productName,productDes, callbackInfo, zoneId, userInfo, new DanglePayCallback(this));
		}
	}

	

	@Override
	public boolean showExitView(Activity activity) {
		this.activity = activity;
		if (downjoy == null) {
			return false;
		}else {
			downjoy.openExitDialog(this.activity, new DangleExitCallback(this));
			return true;
		}
	}

	@Override
	public boolean hasExitView() {
		// Reports an exit view even before init; showExitView still returns false in that case
		// because downjoy is null.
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
	public void reLogin(Activity activity, CommonSdkLoginInfo info) {
		this.activity = activity;
		login(this.activity, info);
	}


	@Override
	public boolean showPersonView(Activity activity) {
		this.activity = activity;
		return false;
	}


	@Override
	public void controlFlow(Activity activity, boolean isShow) {
		if (isShow) {
			// Resuming and pausing go through the static Downjoy.getInstance() instead of the
			// downjoy field.
			Downjoy.getInstance().resume(activity);
		}else {
			Downjoy.getInstance().pause();
		}
	}


	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
		
	}


	@Override
	public void DoRelease(Activity activity) {
		if (Downjoy.getInstance() != null) {
			Downjoy.getInstance().destroy();// 释放资源
		}
	}


	@Override
	public ResultInfo getOderId(CommonSdkChargeInfo cdInfo, Activity aty) {
		return null;
	}


	@Override
	public String getUserId() {
		// Reads the user id from the shared CommonBackLoginInfo singleton, not from the umid
		// stored by the login callback.
		return CommonBackLoginInfo.getInstance().userId;
	}


	@Override
	public String getVersionName() {
		return "4.2.4";
	}


	@Override
	public String getChannelID() {
		return "dangle";
	}

}
