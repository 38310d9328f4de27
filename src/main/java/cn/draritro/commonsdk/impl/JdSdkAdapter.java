/*
 * Adapts the channel SDK to the common SDK interface. init reads cp id, app id and app key through
 * PhoneInfoUtil and starts game loading, and the loading listener reports init success. login,
 * charge and submitExtendData all pass those three ids. charge and submitExtendData also need the
 * player id and token that JdLoginListener stores. The expected order is therefore init, then
 * login, then charge or role submission.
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
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.asyx.jdsdk.ASGameSDK;
import com.asyx.jdsdk.RoleData;

/**京东 */
public class JdSdkAdapter implements CommonInterface {
	
	Activity activity;
	ImplCallback callback;
	CommonSdkCallBack sdkCallBack;
	/**
	 * Filled in init from PhoneInfoUtil; null until init runs.
	 */
	String cpId = null;
	String appId = null;
	/**
	 * Set together with playerId by JdLoginListener when a login succeeds; null before that.
	 */
	String token;
	

	@Override
	public void DoRelease(Activity activity) {

	}

	@Override
	public boolean getAdult(Activity activity) {

		return false;
	}

	@Override
	public String getChannelID() {
		return "jdkj";
	}

	@Override
	public String getUserId() {
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public String getVersionName() {
		
		return "2.5.0";
	}

	@Override
	public boolean hasExitView() {

		return true;
	}

	private String appKey = null;
	String playerId;

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo,
                     CommonSdkCallBack sdkCallBack, final ImplCallback callback) {
		this.activity = activity;
		this.sdkCallBack = sdkCallBack;
		this.callback = callback;

		cpId = PhoneInfoUtil.getCPIDByString(this.activity);
		appId = PhoneInfoUtil.getAppIdSting(this.activity);
		appKey = PhoneInfoUtil.getAppkey(this.activity);
		// Loading starts before the ids are checked. An empty id reports -1 here, while
		// JdLoadingListener reports 0 on its own when loading finishes.
		ASGameSDK.loadGame(this.activity, new JdLoadingListener(this));
		if (TextUtils.isEmpty(cpId) || TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
			sdkCallBack.initOnFinish("初始化失败,获取参数失败", -1);
		}
	}

	@Override
	public ResultInfo getOderId(CommonSdkChargeInfo payInfo, Activity activity) {

		return null;
	}

	@Override
	public void controlFlow(Activity activity, boolean enabled) {
		this.activity = activity;

	}

	@Override
	public void charge(Activity activity, CommonSdkChargeInfo payInfo) {
		this.activity = activity;
		String packageName = PhoneInfoUtil.getAppName(activity);
		// The amount is divided by 100 with truncation and sent as text, so 1999 becomes "19".
		// getCallBackInfo fills two argument slots. playerId and token stay null until a login
		// succeeds.
		ASGameSDK.pay(cpId, appId, appKey, playerId, token,
				payInfo.getAmount() / 100 + "",
				payInfo.getProductName(), packageName,
				payInfo.getCallBackInfo(), payInfo.getRoleId(),
				payInfo.getRoleName(), payInfo.getServerId(),
				payInfo.getServerName(), payInfo.getCallBackInfo(),
				this.activity, new JdPayListener(this));
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;

		ASGameSDK.login(cpId, appId, appKey, this.activity,
				new JdLoginListener(this));

	}

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		// Re-login repeats the normal login with a new JdLoginListener.
		login(this.activity, loginInfo);

	}

	@Override
	public void setDebug(boolean isDebug) {

	}

	@Override
	public boolean showExitView(Activity activity) {
		// Returns true at once; JdExitListener delivers the user's choice later.
		ASGameSDK.exitGame(activity, new JdExitListener(this));
		return true;
	}

	@Override
	public boolean showPersonView(Activity activity) {

		return false;
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
		// Copies the role fields one by one into RoleData. The values joined with "" are turned
		// into strings for their setters.
		RoleData roleData = new RoleData();
		roleData.setRoleID(extendData.getRoleId());
		roleData.setRoleName(extendData.getRoleName());
		roleData.setRoleLevel(extendData.getRoleLevel());
		roleData.setServerID(extendData.getServceId());
		roleData.setServerName(extendData.getServceName());
		roleData.setMoneyNum(extendData.getUserMoney());
		roleData.setRoleCreateTime(extendData.getRoleCTime());
		roleData.setRoleLevelUpTime(extendData.getRoleLevelMTime());
		roleData.setVip(extendData.getVipLevel());
		roleData.setRoleGender(extendData.getGender());
		roleData.setProfessionID(extendData.getProfessionid() + "");
		roleData.setProfessionName(extendData.getProfession());
		roleData.setPower(extendData.getPower() + "");
		roleData.setPartyID(extendData.getPartyid());
		roleData.setPartyName(extendData.getPartyname());
		roleData.setPartyMasterID(extendData.getPartyroleid() + "");
		roleData.setPartyMasterName(extendData.getPartyrolename());

		// Sent with the ids read in init and the player id from the last successful login.
		ASGameSDK.submitRoleMessage(cpId, appId, appKey, playerId, roleData);
	}

}
