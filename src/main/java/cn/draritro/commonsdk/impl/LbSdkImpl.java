/*
 * Adapts the LB SDK classes (LBSDK, LBUser, LBPay, LBData) to the CommonInterface, ActivityCycle
 * and IRoleDataAnaly contracts. init must run first: it stores the two callbacks, starts the SDK
 * and registers an LbSdkListener. That listener later writes userId and userName into this class
 * and reports login, pay, logout and exit results. Login, charge and exit are only requests, and
 * their outcomes come back through that listener. charge builds PayParams from the common charge
 * info, role events go through reportRoleData, and the Activity lifecycle methods forward straight
 * to LBSDK.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.content.Intent;

import cn.draritro.commonsdk.api.ActivityCycle;
import cn.draritro.commonsdk.api.CommonInterface;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.IRoleDataAnaly;
import cn.draritro.commonsdk.api.ImplCallback;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.entry.ResultInfo;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.lb.sdk.LBSDK;
import com.lb.sdk.bean.PayParams;
import com.lb.sdk.bean.UserExtraData;
import com.lb.sdk.plugin.LBData;
import com.lb.sdk.plugin.LBPay;
import com.lb.sdk.plugin.LBUser;
import com.lb.sdk.plugin.LBVersion;

public class LbSdkImpl implements CommonInterface, ActivityCycle, IRoleDataAnaly {

	/**
	 * Receives the init, exit and account-switch outcomes. init sets it and LbSdkListener reads
	 * it.
	 */
	CommonSdkCallBack callBack;
	String userName;
	/**
	 * LbSdkListener sets this from the username when a login succeeds, and reportRoleData sends it
	 * as the uid. It stays empty until then.
	 */
	public String userId = "";
	/**
	 * Receives the login and pay outcomes. init hands the same instance to LbSdkListener.
	 */
	protected ImplCallback callback;
	/**
	 * Most entry points overwrite this, and charge reads it to look up the game id.
	 */
	private Activity activity;

	@Override
	public void init(Activity activity, CommonSdkInitInfo info,
					 CommonSdkCallBack callBack, ImplCallback callback) {
		this.activity = activity;
		this.callBack = callBack;
		this.callback = callback;
		LBSDK.getInstance().init(activity);
		LBSDK.getInstance().onCreate();
		LBSDK.getInstance().setSDKListener(new LbSdkListener(this, callback));
		LBVersion.getInstance().checkVersion();
		// Success is reported at once, without waiting for any SDK result.
		callBack.initOnFinish("初始化成功", 0);
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo info) {
		this.activity = activity;
		Logger.d("登陆开始--");
		// The result is not returned here; it is delivered to LbSdkListener.onLoginResult.
		LBUser.getInstance().login();
	}

	@Override
	public void charge(Activity activity, CommonSdkChargeInfo info) {
		this.activity = activity;
		String productName = info.getProductName();
		String productDesc = info.getDes();
		// When no description is given, the product name is used instead.
		productDesc = productDesc != null ? productDesc : productName;
		// 二、配置充值透传参数
		PayParams payParams = new PayParams();
		payParams.setRoleId(info.getRoleId());
		payParams.setRoleName(info.getRoleName());
		payParams.setRoleLevel(info.getRoleLevel());
		payParams.setServerId(info.getServerId());
		payParams.setServerName(info.getServerName());
		payParams.setProductId(info.getProductId());
		payParams.setProductName(info.getProductName());
		payParams.setProductDesc(productDesc);
		// The amount is divided by 100 before it is sent, so an amount of 600 becomes a price of
		// 6.
		payParams.setPrice(String.valueOf(info.getAmount() / 100));
		// Attach joins the LB game id and the common order id with "||". For example, game id 12
		// and order A1 give 12||A1.
		payParams.setAttach(PhoneInfoUtil.getLBGameId(this.activity) + "||" + info.getOrderId());
		// 三、调用充值接口
		LBPay.getInstance().pay(payParams);
	}

	@Override
	public boolean showExitView(Activity activity) {
		this.activity = activity;
		// The exit flow is opened only when the SDK reports support for "exit", and its outcome
		// then arrives in LbSdkListener.onExit. A false return means no SDK exit view was opened.
		if (LBUser.getInstance().isSupport("exit")) {
			LBUser.getInstance().exit();
			return true;
		} else {
			return false;
		}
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
	public void reLogin(Activity activity, CommonSdkLoginInfo info) {
		// On this channel a re-login is the same as a fresh login.
		login(activity, info);
	}

	@Override
	public boolean showPersonView(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void controlFlow(Activity activity, boolean b) {
		this.activity = activity;
	}

	@Override
	public void DoRelease(Activity activity) {
		this.activity = activity;
		// Only the SDK's destroy hook is called here; the stored callbacks and user fields are
		// kept.
		LBSDK.getInstance().onDestroy();
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData data) {

	}

	/**
	 * Fills a UserExtraData from the role data and submits it through LBData, with tyle as the
	 * data type: roleCreate passes 4 and roleLevelUpdate passes 5. The user's money is parsed as
	 * an int for the balance. A non-numeric or null value leaves the balance at 0, because the
	 * NumberFormatException is caught and printed.
	 */
	private void reportRoleData(int tyle, CommonSdkExtendData data) {
		UserExtraData userExtraData = new UserExtraData();
		int userExtraGrade = 0;
		try {
			userExtraGrade = Integer.parseInt(data.getUserMoney());
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		userExtraData.setDataType(tyle);
		// 设置用户游戏角色ID，类型为String型数据，由CP根据游戏自行设定，如：10001
		userExtraData.setRoleID(data.getRoleId());
		// 设置用户游戏角色名称，类型为String型数据，由CP根据游戏自行设定，如：莉莉丝
		userExtraData.setRoleName(data.getRoleName());
		// 设置用户游戏角色等级
		userExtraData.setRoleLevel(data.getRoleLevel());
		// 设置用户游戏区服ID，类型为String型数据，由CP根据游戏自行设定，如：1
		userExtraData.setServerID(data.getServceId());
		// 设置用户游戏区服名称，类型为String型数据，由CP根据游戏自行设定，如：红月之弓
		userExtraData.setServerName(data.getServceName());

		/**
		 * 玩家的可用余额
		 */
		userExtraData.setMoneyNum(userExtraGrade);

		// The uid comes from the last successful login, so role data sent before any login carries
		// an empty uid.
		userExtraData.setUid(userId);

		userExtraData.setAttach("none");

		// 上报游戏数据
		LBData.getInstance().submitUserData(userExtraData);
	}

	@Override
	public String getUserId() {
		// Returns the userId of the shared CommonBackLoginInfo, not the userId field that this
		// class sets.
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public void onStart(Activity activity) {
		// Each lifecycle method forwards straight to the matching LBSDK hook and ignores the
		// activity argument.
		LBSDK.getInstance().onStart();
	}

	@Override
	public void onRestart(Activity activity) {
		LBSDK.getInstance().onRestart();

	}

	@Override
	public void onResume(Activity activity) {
		LBSDK.getInstance().onResume();

	}

	@Override
	public void onPause(Activity activity) {
		LBSDK.getInstance().onPause();

	}

	@Override
	public void onStop(Activity activity) {
		LBSDK.getInstance().onStop();

	}

	@Override
	public void onActivityResult(Activity activity, int requestCode,
								 int resultCode, Intent data) {
		LBSDK.getInstance().onActivityResult(requestCode, resultCode, data);

	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {
		LBSDK.getInstance().onNewIntent(intent);
	}

	@Override
	public void roleCreate(Activity activity,
						   CommonSdkExtendData commonSdkExtendData) {
		reportRoleData(4, commonSdkExtendData);
	}

	@Override
	public void roleLevelUpdate(Activity activity,
								CommonSdkExtendData commonSdkExtendData) {
		reportRoleData(5, commonSdkExtendData);
	}

	@Override
	public ResultInfo getOderId(CommonSdkChargeInfo commonSdkChargeInfo,
								Activity activity) {
		// This channel produces no order id, so callers always get null.
		return null;
	}

	@Override
	public String getVersionName() {
		final String versionName = "5.1.6(4)";
		return versionName;
	}

	@Override
	public String getChannelID() {
		return "lb";
	}


	@Override
	public boolean hasExitView() {
		// Makes the same support check as showExitView but opens nothing.
		if (LBUser.getInstance().isSupport("exit")) {
			return true;
		} else {
			return false;
		}
	}

}
