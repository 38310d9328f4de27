package org.cocos2dx.lua;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.utils.SDKHelper;
import org.cocos2dx.utils.SDKInterface;
import org.json.JSONException;
import org.json.JSONObject;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.KKKCallback;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.control.CommonSdkMangerImpl;

/**
 * 游戏的 SDKInterface：把 Lua 的调用转给通用SDK，通用SDK的结果以 {"code":..,"msg":..} 交给 SDKHelper 的回调
 */
public class CommonSDKInterface extends SDKInterface implements CommonSdkCallBack {
	/** putPlayerData 的上报类型 */
	static final int ENTER_GAME = 1, CREATE_ROLE = 2, LEVEL_UP = 3;

	private final CommonSdkMangerImpl mgr = CommonSdkMangerImpl.getInstance();

	public CommonSDKInterface(Cocos2dxActivity act) {
		super(act);
	}

	private static String result(String msg, int code) {
		try {
			return new JSONObject().put("code", code).put("msg", msg == null ? "" : msg).toString();
		} catch (JSONException e) {
			return "";
		}
	}

	@Override
	protected void init() {
	}

	@Override
	protected void initSdk() {
		CommonSdkInitInfo info = new CommonSdkInitInfo();
		info.setProductName("元宝");
		info.setRate(10);
		info.setLandScape(activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
		info.setDebug(PhoneInfoUtil.isDebug(activity));
		mgr.initCommonSdk(activity, info, this);
	}

	@Override
	protected void showLogin() {
		mgr.showLoginView(activity, new CommonSdkLoginInfo());
	}

	@Override
	protected void showReLogin() {
		mgr.showReLogionView(activity, new CommonSdkLoginInfo());
	}

	/** SDK 没有注销接口：用渠道的重新登录注销，其结果即注销的结果 */
	private boolean loggingOut;

	@Override
	protected void logout() {
		loggingOut = true;
		mgr.showReLogionView(activity, new CommonSdkLoginInfo());
	}

	@Override
	protected void showUserCenter() {
		mgr.showPersonView(activity);
	}

	@Override
	protected void showPersonView() {
		mgr.showPersonView(activity);
	}

	@Override
	protected void putPlayerData(String playerData, int putType) {
		JSONObject jo;
		try {
			jo = new JSONObject(playerData);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		CommonSdkExtendData data = new CommonSdkExtendData();
		data.setRoleId(jo.optString("roleId"));
		data.setRoleName(jo.optString("roleName"));
		data.setRoleLevel(jo.optString("roleLevel"));
		data.setServceId(jo.optString("serverId"));
		data.setServceName(jo.optString("serverName"));
		data.setUserMoney(jo.optString("userMoney"));
		data.setVipLevel(jo.optString("vipLevel"));
		data.setRoleCTime(jo.optString("roleCTime"));
		data.setRoleLevelMTime(jo.optString("roleLevelMTime"));
		data.setGender(jo.optString("gender"));
		data.setProfession(jo.optString("profession"));
		data.setProfessionid(jo.optInt("professionid"));
		data.setPower(jo.optInt("power"));
		data.setPartyid(jo.optString("partyid"));
		data.setPartyname(jo.optString("partyname"));
		data.setPartyroleid(jo.optInt("partyroleid"));
		data.setPartyrolename(jo.optString("partyrolename"));
		if (putType == CREATE_ROLE) {
			mgr.sendExtendDataRoleCreate(activity, data);
		} else if (putType == LEVEL_UP) {
			mgr.sendExtendDataRoleLevelUpdate(activity, data);
		} else {
			mgr.sendExtendData(activity, data);
		}
	}

	@Override
	protected void doPay(String payData) {
		JSONObject jo;
		try {
			jo = new JSONObject(payData);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		CommonSdkChargeInfo info = new CommonSdkChargeInfo();
		info.setAmount(jo.optInt("amount"));
		info.setRate(jo.optInt("rate", 10));
		info.setChargeMount(jo.optInt("chargeMount", info.getAmount() / 100 * info.getRate()));
		info.setProductId(jo.optString("productId"));
		info.setProductName(jo.optString("productName"));
		info.setDes(jo.optString("des"));
		info.setCallbackURL(jo.optString("callbackURL"));
		info.setCallBackInfo(jo.optString("callBackInfo"));
		info.setRoleId(jo.optString("roleId", SDKHelper.getRoleId()));
		info.setRoleName(jo.optString("roleName"));
		info.setRoleLevel(jo.optString("roleLevel"));
		info.setServerId(jo.optString("serverId", SDKHelper.getServerId()));
		info.setServerName(jo.optString("serverName"));
		info.setVipLevel(jo.optString("vipLevel"));
		info.setLastMoney(jo.optString("lastMoney"));
		info.setSociaty(jo.optString("sociaty"));
		setLastCargeNum(info.getAmount());
		mgr.showChargeView(activity, info);
	}

	@Override
	protected void onBackKeyClicked() {
		if (mgr.hasExitView(activity)) {
			mgr.showExitView(activity);
		} else {
			SDKHelper.getInstance().backKeyClickedCallback();
		}
	}

	@Override
	protected void showExitAlert(String alertText) {
		if (mgr.hasExitView(activity)) {
			mgr.showExitView(activity);
			return;
		}
		new AlertDialog.Builder(activity).setMessage(alertText)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						onExitGame();
					}
				}).setNegativeButton(android.R.string.cancel, null).show();
	}

	@Override
	protected void onExitGame() {
		mgr.onDestroy(activity);
		activity.finish();
	}

	@Override
	protected void checkBindPhone() {
		mgr.checkBindPhone(new KKKCallback() {
			@Override
			public void onSuccess(String result) {
				SDKHelper.getInstance().bindPhoneCallback(result(result, 0));
			}

			@Override
			public void onFailure(String result, int code) {
				SDKHelper.getInstance().bindPhoneCallback(result(result, code));
			}
		});
	}

	@Override
	protected void showBindPhoneView() {
		mgr.showBindPhoneView(activity, null);
	}

	@Override
	protected void showToolBar(int isShow) {
		mgr.controlFlowView(activity, isShow == 1);
	}

	@Override
	protected void goGmPage(String gmUrl) {
		mgr.openGmPage(activity, gmUrl);
	}

	@Override
	protected String getChannelID() {
		return String.valueOf(mgr.getPlatformChanleId(activity));
	}

	@Override
	protected String getPlatform() {
		return SDKHelper.isInitSDKSuccess() ? mgr.getCurrentChannelName() : "jf";
	}

	@Override
	protected String getKKKChanleId() {
		return mgr.getKKKChanleId(activity);
	}

	@Override
	protected String getKKKDispatchId() {
		return PhoneInfoUtil.getPacketID(activity);
	}

	@Override
	protected String getGameInfo() {
		try {
			return new JSONObject().put("appId", PhoneInfoUtil.getAppId(activity)).put("appKey", PhoneInfoUtil.getAppkey(activity))
					.put("gameId", PhoneInfoUtil.getGameId(activity)).put("gameName", PhoneInfoUtil.getGameName(activity)).toString();
		} catch (JSONException e) {
			return "{}";
		}
	}

	@Override
	protected String getUserAge() {
		return String.valueOf(mgr.getUserAge());
	}

	@Override
	protected String getApiFlag() {
		return "{}";
	}

	@Override
	protected void onResume() {
		if (SDKHelper.isInitSDKSuccess()) { // 渠道初始化成功后才转发生命周期
			mgr.onResume(activity);
		}
	}

	@Override
	protected void onStop() {
		if (SDKHelper.isInitSDKSuccess()) { // 渠道初始化成功后才转发生命周期
			mgr.onStop(activity);
		}
	}

	@Override
	protected void onPause() {
		if (SDKHelper.isInitSDKSuccess()) { // 渠道初始化成功后才转发生命周期
			mgr.onPause(activity);
		}
	}

	@Override
	protected void onDestroy() {
		mgr.onDestroy(activity);
	}

	@Override
	protected void onRestart() {
		if (SDKHelper.isInitSDKSuccess()) { // 渠道初始化成功后才转发生命周期
			mgr.onRestart(activity);
		}
	}

	@Override
	protected void onStart() {
		if (SDKHelper.isInitSDKSuccess()) { // 渠道初始化成功后才转发生命周期
			mgr.onStart(activity);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		mgr.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		mgr.onNewIntent(intent);
	}

	@Override
	protected void onWindowFocusChanged(boolean hasFocus) {
		mgr.onWindowFocusChanged();
	}

	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		mgr.onConfigurationChanged(newConfig);
	}

	@Override
	public void initOnFinish(String msg, int code) {
		SDKHelper.getInstance().setInitSuccess(code == 0);
		SDKHelper.getInstance().initCallback(result(msg, code));
	}

	@Override
	public void loginOnFinish(String msg, int code) {
		if (loggingOut) {
			ReloginOnFinish(msg, code);
		} else if (CommonBackLoginInfo.getInstance().isChangeUser) {
			SDKHelper.getInstance().switchCallback(result(msg, code));
		} else {
			SDKHelper.getInstance().loginCallback(result(msg, code));
		}
	}

	@Override
	public void ReloginOnFinish(String msg, int code) {
		if (loggingOut) {
			loggingOut = false;
			SDKHelper.getInstance().logoutCallback(result(msg, code));
		} else {
			SDKHelper.getInstance().switchCallback(result(msg, code));
		}
	}

	@Override
	public void chargeOnFinish(String msg, int code) {
		SDKHelper.getInstance().payCallback(result(msg, code));
	}

	@Override
	public void exitViewOnFinish(String msg, int code) {
		if (code == 0) {
			onExitGame();
		}
	}

	@Override
	public void logoutOnFinish(String msg, int code) {
		SDKHelper.getInstance().logoutCallback(result(msg, code));
	}

	@Override
	public void getAdultOnFinish(String msg, int code) {
		SDKHelper.getInstance().adultCallback(code);
	}

	@Override
	public void realNameOnFinish(int age) {
		SDKHelper.getInstance().realNameCallback(age);
	}
}
