/*
 * Adapts the ShouMeng game SDK to the common CommonInterface, IApplication and IRoleDataAnaly
 * contracts. init stores the activity and both callbacks, takes the ShouMengSDKManager instance
 * and starts SDK init with a ShouMengSdkListener. As results arrive, that listener reads and
 * writes this object's package-visible fields (activity, callBack, implCallback, userId,
 * sessionUserId). Most other calls record the latest activity and forward to the manager. init has
 * to run before controlFlow or DoRelease, because only init assigns sdkManager.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import cn.draritro.commonsdk.api.CommonInterface;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.IApplication;
import cn.draritro.commonsdk.api.IRoleDataAnaly;
import cn.draritro.commonsdk.api.ImplCallback;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.entry.ResultInfo;

import com.sdklm.entity.GameRoleInfo;
import com.sdklm.entity.SDKInitInfo;
import com.sdklm.entity.SDKLoginInfo;
import com.sdklm.entity.SDKPaymentInfo;
import com.sdklm.listener.OnSDKListener;
import com.sdklm.shoumeng.sdk.app.GameApplication;
import com.sdklm.shoumeng.sdk.game.ShouMengSDKManager;

import org.json.JSONException;
import org.json.JSONObject;

public class ShouMengSdkImpl implements CommonInterface , IApplication , IRoleDataAnaly {
	/**
	 * Holds the most recent activity passed in; the listener and roleCreate use it for later SDK
	 * calls.
	 */
	Activity activity;
	CommonSdkCallBack callBack;
	ImplCallback implCallback;

	private ShouMengSDKManager sdkManager;

	/**
	 * Set by the listener on a successful login; while it is null, controlFlow leaves the float
	 * alone.
	 */
	String userId;
	String sessionUserId;
	/**
	 * Created together with this object, so every SDK callback goes to this one listener instance.
	 */
	private OnSDKListener sdkListener = new ShouMengSdkListener(this);

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo,
			 CommonSdkCallBack callBack , ImplCallback implCallback) {
		this.activity = activity;
		this.callBack = callBack;
		this.implCallback = implCallback;
		sdkManager = ShouMengSDKManager.getInstance(this.activity);
		SDKInitInfo info = new SDKInitInfo();
		info.setContext(this.activity);
		info.setDebug(false);
		info.setSdkListener(sdkListener);
		// Orientation reaches the SDK as a JSON string under the key sdkIslandspace.
		JSONObject object = new JSONObject();
		try {
			if(initInfo.isLandScape()){
				object.put("sdkIslandspace", true);
			}else {
				object.put("sdkIslandspace", false);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		info.setExtStr(object.toString());
		sdkManager.sdkInit(info);


	}




	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		SDKLoginInfo info = new SDKLoginInfo();
		info.setActivity(activity);

		ShouMengSDKManager.getInstance(activity).sdkLogin(info);

	}




	@Override
	public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;

		SDKPaymentInfo info = new SDKPaymentInfo();
		info.setCpOrderId(chargeInfo.getOrderId());
		info.setGameGold(chargeInfo.getProductName());
		// The amount is divided by 100 before it reaches the SDK, so 600 becomes 6.
		info.setMoney(chargeInfo.getAmount() / 100);
		info.setRate(chargeInfo.getRate());

		// A zero amount selects pay type 0, and any other amount selects pay type 1.
		if (0 == chargeInfo.getAmount()) {
			info.setPayType(0);
		} else {
			info.setPayType(1);

		}

		info.setProductName(chargeInfo.getProductName());
		info.setRoleId(chargeInfo.getRoleId());
		info.setRoleName(chargeInfo.getRoleName());

		// The server id goes into the JSON extra string; if put throws, the extra is sent as an
		// empty object.
		JSONObject extraInfo = new JSONObject();
		try {
			extraInfo.put("serverId", chargeInfo.getServerId());
		} catch (JSONException e) {

		}
		info.setExtStr(extraInfo.toString());
		ShouMengSDKManager.getInstance(activity).sdkPay(info);
	}



	@Override
	public boolean showExitView(Activity activity) {
		this.activity = activity;
		ShouMengSDKManager.getInstance(activity).exit();
		// The exit outcome is reported later through the listener's onExit, not through this
		// return value.
		return true;
	}



	@Override
	public boolean getAdult(Activity activity) {
		this.activity = activity ;
		return false;
	}



	@Override
	public void setDebug(boolean debug) {


	}



	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity ;
		// Logs out first, then runs the normal login flow again with the same activity and login
		// info.
		ShouMengSDKManager.getInstance(activity).sdkLogout();
		login(activity, loginInfo);

	}

	@Override
	public boolean showPersonView(Activity activity) {
		this.activity = activity ;
		return false;
	}

	@Override
	public void controlFlow(Activity activity, boolean isFlow) {
		this.activity = activity;
		// The float is toggled only after a login has set userId; resume and pause below run
		// either way.
		if (userId != null) {
			if (isFlow) {
				ShouMengSDKManager.getInstance(activity).sdkFloat(true);
			} else {
				ShouMengSDKManager.getInstance(activity).sdkFloat(false);
			}
		}
		// isFlow true also serves as the SDK resume signal, and false as the pause signal.
		if (isFlow) {
			sdkManager.onSdkResume(activity);

		} else {
			sdkManager.onSdkPause(activity);
		}

	}

	@Override
	public void DoRelease(Activity activity) {
		// Depends on sdkManager, which only init assigns.
		sdkManager.sdkDestroy();

	}




	@Override
	public boolean hasExitView() {
		return true;
	}




	@Override
	public ResultInfo getOderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
		return null;
	}

	@Override
	public void submitExtendData(Activity activity,
			CommonSdkExtendData extendData) {



	}

	@Override
	public void roleCreate(Activity activity, CommonSdkExtendData extendData) {
		GameRoleInfo info = new GameRoleInfo();
		info.setCreationTime(extendData.getRoleCTime());
		info.setRoleName(extendData.getRoleName());
		info.setServerId(extendData.getServceId());
		// Uses the stored activity rather than the argument, so an earlier call must already have
		// set it.
		ShouMengSDKManager.getInstance(this.activity).sdkRoleInfo(info);


	}

	@Override
	public void roleLevelUpdate(Activity activity, CommonSdkExtendData extendData) {

	}

	@Override
	public String getVersionName() {
		return "2.8.4";
	}

	@Override
	public String getUserId() {
		// Read from the shared CommonBackLoginInfo singleton, not from the userId field this class
		// keeps.
		return CommonBackLoginInfo.getInstance().userId ;

	}

	@Override
	public String getChannelID() {
		return "shoumeng" ;
	}

	@Override
	public void initGamesApi(Application application) {


		// Application-level SDK setup, separate from the activity-level init.
		GameApplication.init(application);


	}

	@Override
	public void initPluginInAppcation(Application application,
			Context otherContext) {

	}
}
