/*
 * Public entry point of the SDK: each ISdkManager call checks its arguments and then hands the
 * work to one CommonSdkImpl. A few calls go straight to that object's mImpl, and only when it
 * implements IChannelInterface. The channel id read through PhoneInfoUtil adds extra checks or
 * picks a branch. The first activity given to initCommonSdk is kept and reused by onActivityResult
 * and onNewIntent, so initCommonSdk should run before those two.
 */
package cn.draritro.control;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import cn.draritro.commonsdk.GmPageActivity;
import cn.draritro.commonsdk.ISdkManager;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.IChannelInterface;
import cn.draritro.commonsdk.api.KKKCallback;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.impl.KkkCommonSdk;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.commonsdk.util.ToastUtil;

public class CommonSdkMangerImpl implements ISdkManager {

	/**
	 * Every constructor call sets this, so the most recently built manager is the one getInstance
	 * returns, even when it was created with new.
	 */
	private static CommonSdkMangerImpl instance;
	private CommonSdkImpl mImpl;
	/**
	 * Assigned only by the first initCommonSdk call and never replaced by later activities; it is
	 * null until then.
	 */
	Activity mActivity;
	/**
	 * initCommonSdk fills this only when it is null, while initGamesApi always overwrites it with
	 * the Application, so once initGamesApi has run the Application is used for every channel-id
	 * lookup.
	 */
	private Context mContext;

	public CommonSdkMangerImpl() {
		mImpl = new CommonSdkImpl();
		instance = this;
	}

	@Override
	public void initCommonSdk(Activity activity, CommonSdkInitInfo sdkInitInfo,
			CommonSdkCallBack mBack) {
		if (null == mContext) {
			mContext = activity;
		}

		if (null == mActivity) {
			mActivity = activity;
		}
		// Concatenating with "" always yields a non-null string, so the check below rejects only
		// an empty id or "0", reporting -1 to the callback without initialising.
		String gameidStr = "" + PhoneInfoUtil.getGameId(activity);
		if (TextUtils.isEmpty(gameidStr) || gameidStr.equals("0")) {
			ToastUtil.toastInfo(mActivity, "manifest.xml没有填3KWAN_GAMEID等参数");
			mBack.initOnFinish("初始化失败", -1);
			return;
		}
		// A rate of 0 passes; only a negative rate or an empty product name stops init, with the
		// same -1 result.
		if (sdkInitInfo.getRate() < 0 || TextUtils.isEmpty(sdkInitInfo.getProductName())) {
			ToastUtil.toastInfo(activity, "初始化参数错误！");
			mBack.initOnFinish("初始化失败", -1);
			return;
		}
		if (null == mImpl)
			Logger.d("mImpl == null");
		mImpl.init(activity, sdkInitInfo, mBack, null);
	}

	public synchronized static CommonSdkMangerImpl getInstance() {
		if (instance == null) {
			instance = new CommonSdkMangerImpl();
		}
		return instance;
	}

	@Override
	public void showLoginView(Activity activity,
			CommonSdkLoginInfo sdkLoginInfo) {
		Log.i("commonsdk", "showLoginView");
		mImpl.login(activity, sdkLoginInfo);
	}

	@Override
	public void showChargeView(Activity activity, CommonSdkChargeInfo info) {
		System.out.println("进行充值");
		if (null != info.getDes()) {
			System.out.println(info.getDes());
		}
		if (null != info.getProductId()) {
			System.out.println(info.getProductId());
		}
		// Any failed check shows one generic toast and returns without calling back into the game.
		if (!checkCode(activity, info)) {
			ToastUtil.toastInfo(activity, "充值参数有误，必传参数不能为空！");
			return;
		}
		// The game's own callback info moves to the CP field and the original is cleared, so
		// ChargeResultHandler can later refill it with the app id and order id. getCallBackInfo
		// must not be null here, because new String(null) throws.
		info.setCallBackInfoCP(new String(info.getCallBackInfo()));
		info.setCallBackInfo("");
		mImpl.charge(activity, info);
	}

	/**
	 * Checks run in order and stop at the first failure. An amount or rate of 0 passes and
	 * negative values fail. Channel 11 must also pass checkXiaoMi. The callback URL, role id,
	 * server id and product name must all be non-empty.
	 */
	private boolean checkCode(Activity activity, CommonSdkChargeInfo info) {
		if (info.getAmount() < 0) {
			return false;
		}
		// 小米
		if (getPlatformChanleId(activity) == 11 && !checkXiaoMi(info)) {
			return false;
		}

		if (TextUtils.isEmpty(info.getCallbackURL())) {
			return false;
		}
		if (TextUtils.isEmpty(info.getRoleId())) {
			return false;
		}
		if (TextUtils.isEmpty(info.getServerId())) {
			return false;
		}
		if (TextUtils.isEmpty(info.getProductName())) {
			return false;
		}
		if (info.getRate() < 0)
			return false;
		return true;
	}

	/**
	 * Extra fields required only for channel 11: server name, role level, sociaty, last money and
	 * VIP level, each of which must be non-empty.
	 */
	private boolean checkXiaoMi(CommonSdkChargeInfo info) {
		if (TextUtils.isEmpty(info.getServerName())) {
			return false;
		}
		if (TextUtils.isEmpty(info.getRoleLevel())) {
			return false;
		}

		if (TextUtils.isEmpty(info.getSociaty())) {
			return false;
		}

		if (TextUtils.isEmpty(info.getLastMoney())) {
			return false;
		}

		if (TextUtils.isEmpty(info.getVipLevel())) {
			return false;
		}
		return true;
	}

	@Override
	public boolean showExitView(Activity activity) {
		return mImpl.showExitView(activity);
	}

	@Override
	public void showReLogionView(Activity activity,
			CommonSdkLoginInfo sdkLoginInfo) {
		Log.i("commonsdk", "showReLogionView");
		// A non-zero channel with no login falls back to a normal login; channel 0, or any session
		// that is logged in, goes to reLogin.
		if (PhoneInfoUtil.getplatformChanleId(activity) != 0 && !CommonBackLoginInfo.getInstance().isLogined) {
			Log.i("commonsdk", "no login in,going to login");
			this.showLoginView(activity, sdkLoginInfo);
		} else {
			mImpl.reLogin(activity, sdkLoginInfo);
		}
	}

	@Override
	public boolean showPersonView(Activity activity) {
		return mImpl.showPersonView(activity);
	}

	@Override
	public void controlFlowView(Activity mContext, boolean isOpen) {
		// Besides switching the floating view, each toggle also runs the onResume or onPause path
		// below, so the channel's resume and pause hooks fire too.
		mImpl.controlFlow(mContext, isOpen);
		if (isOpen) {
			Log.i("commonsdk", "onResume");
			this.onResume(mContext);
		} else {
			Log.i("commonsdk", "onPause");
			this.onPause(mContext);
		}
	}

	@Override
	public void onDestroy(Activity mContext) {
		System.out.println("*********释放接口调用*******");
		if (mContext != null) {
			mImpl.DoRelease(mContext);
		}
	}

	@Deprecated
	private boolean getAdultInfo(Activity activity) {
		return mImpl.getAdult(activity);
	}

	@Deprecated
	private void setDebug(boolean isDebug) {
		if (isDebug) {
			Logger.DEBUG = true;
		} else {
			Logger.DEBUG = false;
		}
		mImpl.setDebug(isDebug);
	}

	@Override
	public void sendExtendData(Activity activity, CommonSdkExtendData extendData) {
		Log.d("commonsdk", "****角色进入统计接口**");
		// Only this entry requires user money and VIP level; the role-create and level-update
		// variants below pass their data on unchecked.
		if (TextUtils.isEmpty(extendData.getUserMoney())
				|| TextUtils.isEmpty(extendData.getVipLevel())) {
			// The toast goes through runOnUiThread, so this works when called from a worker
			// thread. Nothing is submitted when a field is missing.
			activity.runOnUiThread(new MissingParamToastTask(this, activity));
			return;
		}
		mImpl.submitExtendData(activity, extendData);
	}

	@Override
	public void sendExtendDataRoleCreate(Activity activity,
			CommonSdkExtendData extendData) {
		Log.d("commonsdk", "****角色创建统计接口**");
		mImpl.sendExtendDataRoleCreate(activity, extendData);
	}

	@Override
	public void sendExtendDataRoleLevelUpdate(Activity activity,
			CommonSdkExtendData extendData) {
		Log.d("commonsdk", "****角色升级统计接口**");
		mImpl.sendExtendDataRoleLevelUpdate(activity, extendData);
	}

	@Override
	public void updateApk(Context context, boolean allowCancel, Handler handler) {
		Log.d("commonsdk", "****升级apk接口**");
		// Only a channel implementation that implements IChannelInterface receives this call;
		// onWindowFocusChanged and showReLoginBefore follow the same rule.
		if (mImpl.mImpl instanceof IChannelInterface)
			((IChannelInterface) mImpl.mImpl).updateApk(context, allowCancel, handler);
		if (getPlatformChanleId(context) == 75) {
		}
	}

	@Override
	public void onStop(Activity activity) {
		mImpl.onStop(activity);
	}

	@Override
	public void onWindowFocusChanged() {
		if (mImpl.mImpl instanceof IChannelInterface)
			((IChannelInterface) mImpl.mImpl).onWindowFocusChanged();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i("commonsdk", "onActivityResult");
		// Uses the activity saved at init rather than one from the caller, as onNewIntent does;
		// before initCommonSdk has run, this passes null.
		mImpl.onActivityResult(mActivity, requestCode, resultCode, data);
	}

	@Override
	public void onPause(Activity activity) {
		mImpl.onPause(activity);
	}

	@Override
	public void onResume(Activity activity) {
		mImpl.onResume(activity);
	}

	@Override
	public void onRestart(Activity activity) {
		mImpl.onRestart(activity);
	}

	@Override
	public void onStart(Activity activity) {
		mImpl.onStart(activity);
	}

	@Override
	public void onNewIntent(Intent intent) {
		mImpl.onNewIntent(mActivity, intent);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		if (PhoneInfoUtil.getplatformChanleId(mContext) == 92) {
		}
	}

	@Override
	public int getPlatformChanleId(Context activity) {
		int platformChanleId = PhoneInfoUtil
				.getplatformChanleId(activity);
		return platformChanleId;
	}

	@Override
	public String getKKKChanleId(Context activity) {
		return PhoneInfoUtil.getKKKChanleId(activity);
	}

	@Override
	public String getCurrentChannelName() {
		return mImpl.getChannelID();
	}

	@Override
	public String getCurrentVersionName() {
		return CommonSdkImpl.VersionName;
	}

	@Override
	public String getCurrentCommonSdkVersionName() {
		return "4.5.1";
	}

	@Override
	public String getCurrentUserId(Activity act) {
		String id = CommonBackLoginInfo.getInstance().userId;
		// The logged-in user id is used first; an empty or null one falls back to the id that
		// CommonSdkImpl reports.
		return TextUtils.isEmpty(id) ? mImpl.getUserId() : id;
	}

	@Override
	public void initPluginInAppcation(Context context) {
		mImpl.initPluginInAppcation(context);
	}

	@Override
	public void initPluginInAppcation(Application app, Context context) {
		mImpl.initPluginInAppcation(app, context);
	}

	@Override
	public void initGamesApi(Application application) {
		mContext = application;
		mImpl.initGamesApi(application);
	}

	@Override
	public boolean hasExitView(Context context) {
		return mImpl.hasExitView();
	}

	@Override
	public void sysUserId(String userId) {
		mImpl.sysUserId(userId);
	}

	@Override
	public void postGiftCode(String code) {
		if (PhoneInfoUtil.getplatformChanleId(mContext) == 120) {
			if (!TextUtils.isEmpty(code)) {

			}
		}
	}

	@Override
	public void showReLoginBefore(Activity act) {
		if (mImpl.mImpl instanceof IChannelInterface) {
			((IChannelInterface) mImpl.mImpl).showReLoginBefore(act);
		}
	}

	@Override
	public void openGmPage(Context context, String url) {
		if (context != null) {
			if (!TextUtils.isEmpty(url)) {
				Intent intent = new Intent();
				intent.setClass(context, GmPageActivity.class);
				// The package manager is queried with the explicit component, so an empty result
				// means GmPageActivity is not declared in the manifest, and a toast is shown
				// instead of starting it.
				List<ResolveInfo> list = context.getPackageManager()
						.queryIntentActivities(intent, 0);
				if (list.size() == 0) {
					ToastUtil.toastInfo(context, "GmPageActivity未配置");
				} else {
					intent.putExtra("gm_url", url);
					context.startActivity(intent);
				}
			} else {
				ToastUtil.toastInfo(context, "url为空");
			}
		}
	}

	@Override
	public int getUserAge() {
		// Only channel 0 asks KkkCommonSdk for the age; every other channel reports 0.
		if (PhoneInfoUtil.getplatformChanleId(mContext) == 0) {
			return KkkCommonSdk.getUserAge();
		} else {
			return 0;
		}
	}

	@Override
	public void getVipGrade(KKKCallback webCallback) {
		if (PhoneInfoUtil.getplatformChanleId(mContext) == 12) {
		}
	}

	@Override
	public void initWelcomeActivity(Activity activity, KKKCallback webCallback) {
		Logger.d("initWelcomeActivity");
		mImpl.initWelcomeActivity(activity, webCallback);
	}

	@Override
	public void checkBindPhone(KKKCallback webCallback) {
		mImpl.checkBindPhone(webCallback);
	}

	@Override
	public void showBindPhoneView(Context context, KKKCallback webCallback) {
		// The callback is stored in the public field before the request starts, and each call
		// replaces the previous one. BindPhoneCallback is given this manager and the context.
		this.webCallback = webCallback;
		mImpl.getBindPhoneUrl(new BindPhoneCallback(this, context));
	}

	public KKKCallback webCallback;

}
