/*
 * Adapts the Fanyue SDK to the common channel interface and to role reporting. init fetches the
 * FanyueManager singleton and reports success at once. login and charge open SDK views that
 * deliver their results to a FanyueHandler under codes 4609 and 4610; the handler writes loginInfo
 * and userId back here and calls implCallback. login, charge, controlFlow and DoRelease use
 * manager, so init must run first.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Handler;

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

import com.fanyue.fygamesdk.FanyueManager;
import com.fanyue.fygamesdk.LoginCallbackInfo;

/**
 * 繁约
 */
public class FanyueImpl implements CommonInterface, IRoleDataAnaly{
	private Activity activity;
	private CommonSdkCallBack callBack;
	ImplCallback implCallback;
	
	private FanyueManager manager;
	/**
	 * Set by FanyueHandler on a successful login; while it is empty, result code -2 is reported as
	 * failure.
	 */
	String userId = null;
	

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack, ImplCallback listener) {
		this.activity = activity;
		this.callBack = callBack;
		this.implCallback = listener;
		manager = FanyueManager.getInstance(activity);
		callBack.initOnFinish("初始化完成", 0);
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo info) {
		this.activity = activity;
		manager.showLoginView(handler, 4609);
	}
	LoginCallbackInfo loginInfo = null;
	/**
	 * Created at construction. FanyueHandler's implicit no-arg Handler constructor binds it to the
	 * looper of the constructing thread, so messages are handled on that thread.
	 */
	private Handler handler = new FanyueHandler(this);

	@Override
	public void charge(Activity activity, CommonSdkChargeInfo payInfo) {
		this.activity = activity;
		// A zero amount opens the pay view with 0 and false as the flag. Otherwise the amount is
		// integer-divided by 100 and passed with true, so 1999 becomes 19.
		if (payInfo.getAmount() == 0) {
			try {
				// Server id and role level must parse as integers; on a NumberFormatException the
				// error is printed and no pay view opens.
				int serverId = Integer.valueOf(payInfo.getServerId());
				manager.showPayView(serverId, payInfo.getServerName(), payInfo.getRoleId(), payInfo.getRoleName(), Integer.valueOf(payInfo.getRoleLevel()), 4610, handler, payInfo.getAmount() / 100, false, payInfo.getCallBackInfo());
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			try {
				int count = payInfo.getAmount() / 100;// 金额由分转为元
				int serverId = Integer.valueOf(payInfo.getServerId());
				manager.showPayView(serverId, payInfo.getServerName(), payInfo.getRoleId(), payInfo.getRoleName(), Integer.valueOf(payInfo.getRoleLevel()), 4610, handler, count, true, payInfo.getCallBackInfo());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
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
		this.activity = activity;
		return false;
	}

	@Override
	public void setDebug(boolean isDebug) {

	}

	@Override
	public boolean showPersonView(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void controlFlow(Activity activity, boolean isShow) {
		this.activity = activity;
		if (isShow) {
			manager.addFloatView(activity, 0, 255);
		} else {
			manager.removeFloatView();
		}
	}
	
	@Override
	public void submitExtendData(final Activity activity, final CommonSdkExtendData extendData) {
		// Runs on a new thread that prepares its own Looper before reporting the role login.
		Thread thread = new Thread(new FanyueRoleLoginTask(this, activity, extendData));
		thread.start();
	}

	@Override
	public void DoRelease(Activity activity) {
		this.activity = activity;
		manager.recycle();
	}

	/**
	 * The code argument is ignored and every call reports -1, so -1 and -3 from FanyueHandler
	 * arrive the same.
	 */
	void notifyLoginFail(int code) {
		// 通知登录失败
		implCallback.onLoginFail(-1);
	}
	
	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo info) {
		this.activity = activity;
		login(activity, info);
	}

	@Override
	public ResultInfo getOderId(CommonSdkChargeInfo cdInfo, Activity aty) {
		return null;
	}

	@Override
	public void roleCreate(Activity ctx, CommonSdkExtendData extra) {
		// Fetches the manager for the given Activity instead of using the field; Integer.parseInt
		// throws on a non-numeric server id.
		FanyueManager manager = FanyueManager.getInstance(ctx);
		manager.gameRoleCreate(Integer.parseInt(extra.getServceId()), extra.getServceName(), extra.getRoleId(), extra.getRoleName());
	}

	@Override
	public void roleLevelUpdate(Activity ctx, CommonSdkExtendData extra) {
		
	}

	@Override
	public String getUserId() {
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public String getVersionName() {
		return "2.7";
	}

	@Override
	public String getChannelID() {
		return "fanyue";
	}
}
