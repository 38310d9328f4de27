/*
 * Connects the common SDK interface to the Momo game SDK. init checks the app id and scheme,
 * registers the app and a receiver for token-expiry and logout broadcasts, and must run first
 * because it stores the callbacks every later path reports to. Login results from login and
 * onActivityResult both reach one MomoLoginCallBack, pay results reach MomoTradeCallBack, and role
 * data goes through submitRoleData. Most entry points overwrite the activity field that the
 * callback classes read, and the static isActive flag sends each foreground or background switch
 * to the SDK once.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;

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

import com.immomo.gamesdk.api.MDKInfo;
import com.immomo.gamesdk.api.MDKLaunch;
import com.immomo.gamesdk.api.MDKMomo;
import com.immomo.gamesdk.bean.MDKPersional;
import com.immomo.gamesdk.crash.MomoCrashReport;
import com.immomo.gamesdk.exception.MDKException;
import com.immomo.gamesdk.http.HttpCallBack;
import com.immomo.gamesdk.manager.MsgManager;
import com.immomo.gamesdk.trade.MDKTrade;
import com.immomo.gamesdk.trade.MDKTradeType;
import com.immomo.gamesdk.trade.TradeIntentCallBack;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MomoImpl   implements ActivityCycle, CommonInterface,IRoleDataAnaly{

	/**
	 * Last Activity handed in; most calls replace it, and the callback classes use it for Toasts
	 * and the app id.
	 */
	Activity activity;
	private CommonSdkCallBack sdkCallBack;
	/**
	 * Target for login and pay results from the callback classes; null until init runs.
	 */
	protected ImplCallback callback;
	private String checkUrl = "https://game-api.immomo.com/game/2/server/app/check";
	private String website = "http://www.immomo.com";
	 /**
	  * User info from the last successful login or personal-info fetch, set back to null when a
	  * fetch fails or is cancelled; controlFlow fetches again while it is null.
	  */
	 MDKPersional persional;
	Handler handler;
	/**
	 * Static, so shared by all instances: true after appBecomeActive, false after
	 * appBecomeBackgroud, which keeps each transition from being reported twice.
	 */
	public static boolean isActive = false;


	public MomoImpl () {
		super();
		// Handler() binds to the current thread's Looper, so this constructor must run on a thread
		// that has one, such as the main thread, or it throws.
		handler = new LoginHandler2(this);
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo info,
			CommonSdkCallBack callBack, ImplCallback callback) {
		this.sdkCallBack = callBack;
		this.activity = activity;
		this.callback = callback;
		String appId = PhoneInfoUtil.getAppIdSting(activity);
		String scheme=PhoneInfoUtil.getMOMOSCHEME(activity);
		// Both values must be non-empty; otherwise init reports -1 and registers nothing.
		if(TextUtils.isEmpty(appId) || TextUtils.isEmpty(scheme)){
			callBack.initOnFinish("初始化失败,参数为空",-1);
			return;
		} else if(!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(scheme)){
			MDKMomo.defaultMDKMomo().registerWithAppinfo(appId, website, scheme, activity);
	        if (MDKMomo.defaultMDKMomo() == null) {
	        	callBack.initOnFinish("初始化失败,application未初始化",-1);
	            return;
	        }
	        IntentFilter filter = new IntentFilter();  
	        // Actions are prefixed with the package name so only this app's broadcasts match;
	        // LogoutReceiver compares against the same strings.
	        filter.addAction(activity.getPackageName()+".com.immomo.com.TOKEN");  
	        filter.addAction(activity.getPackageName()+".com.immomo.com.LOGOUT"); 
	        activity.registerReceiver(new LogoutReceiver(), filter);
	        callBack.initOnFinish("初始化成功", 0);
	        MomoCrashReport.getInstance().initCrashReport(activity);
		} else {
			callBack.initOnFinish("初始化失败,参数为空",-1);
			return;
		}
	}
	
	// 用户功能变量
	String userId; 
	/**
	 * Created once with the instance and shared by login and onActivityResult, so both ways of
	 * finishing a login end in MomoLoginCallBack.
	 */
	private HttpCallBack<MDKPersional> loginCallBack = new MomoLoginCallBack(this);
	TradeIntentCallBack tradeCallBack = new MomoTradeCallBack(this);
	HttpCallBack<MDKPersional> personalCallBack = new MomoPersonalCallBack(
			this);

	/**
	 * Both broadcasts end in logoutOnFinish with code 0; only the message differs, token expiry
	 * versus account logout.
	 */
	class LogoutReceiver extends BroadcastReceiver {  
		  
	    @Override  
	    public void onReceive(Context context, final Intent intent) {  
	  
	        if (intent.getAction().equals(context.getPackageName()+".com.immomo.com.TOKEN")) {  
	            System.out.println(context.getPackageName()+"TOKEN 过期，清空token====");  
	            sdkCallBack.logoutOnFinish("token过期", 0);
	        } else if (intent.getAction().equals(context.getPackageName()+".com.immomo.com.LOGOUT")){  
	  
	        	System.out.println(context.getPackageName()+"注销账号，请重新回到登录页====");
	        	sdkCallBack.logoutOnFinish("注销成功", 0);
	        }  
	    }  
	}  	
	
	@Override
	public void login(Activity activity, CommonSdkLoginInfo info) {
		this.activity = activity;
		MDKMomo.defaultMDKMomo().login(this.activity, loginCallBack);

	}

	/**
	 * MomoLoginCallBack calls this with 2 on cancel and -1 on failure or a null user; onLoginFail
	 * gets -1 in every case.
	 */
	void loginFail(int i) {
		callback.onLoginFail(-1);
	}



	@Override
	public void charge(Activity activity, CommonSdkChargeInfo info) {
		this.activity = activity;
		try {
			Logger.d("调用支付");
			// The result reaches MomoTradeCallBack; if gotoPay throws MDKException it is only
			// printed and logged, so no pay result is sent.
			MDKTrade.getInstance().gotoPay(info.getProductId(),
					info.getOrderId(), MDKTradeType.COMMTRADE, tradeCallBack,
					this.activity);
			Logger.d("调用支付end");
		} catch (MDKException e) {
			e.printStackTrace();
			Logger.d("调用支付MDKException");
		}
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
	public void setDebug(boolean isdebug) {
	}

	@Override
	public boolean showPersonView(Activity activity) {
		this.activity = activity;
		Intent i = null;
		// Opens the Momo personal center screen from the given activity; true is returned because
		// a view was shown.
		i = new MDKLaunch().getPersionalCenterActivityIntet(activity);
		activity.startActivity(i);
		return true;
	}
	
	@Override
	public void controlFlow(Activity activity, boolean isShow) {
	       // Only isShow true does anything: fetch user info if none is held, then report the app
	       // active if isActive is false.
	       if(isShow){
					if(persional==null){
						//获取用户信息
			        	try {
			        		new MDKInfo().getPersonalInfo(activity, personalCallBack);
						} catch (MDKException e) {
							e.printStackTrace();
						}
					}
	                //如果app退到了后台，后台播放在此调用，通知陌陌SDK用户状态切换为活跃可用	
					if(!isActive){
						MDKMomo.defaultMDKMomo().appBecomeActive();//保证每次进入前台时该方法之后切isActive==false时各调用一次
						System.out.println("进入前台isActive=="+isActive);
						isActive = true;
					}
	            }
		
	}
	
	/**
	 * Looks for a running process named after this package with foreground importance; a null
	 * process list or no match gives false, and a matching name at IMPORTANCE_VISIBLE also gives
	 * false.
	 */
	public static boolean isAppForeground(Activity context) {
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		String packName = context.getPackageName();
		List<ActivityManager.RunningAppProcessInfo> procs = am.getRunningAppProcesses();
		if (procs != null) {
			for (ActivityManager.RunningAppProcessInfo proc : procs) {
				if (proc.processName.equals(packName)
						&& proc.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					return true;
				}
			}
		} else {
			return false;
		}
		return false;
	}
	
	// 角色数据上传
	@Override
	public void submitExtendData(final Activity activity,final CommonSdkExtendData info) {
    	// The enter-server upload runs on a new thread, while setGameServer runs at once on the
    	// calling thread with a GameServerImpl holding the same data.
    	new Thread(new ExtendDataRunnable(this, info)).start();
		MDKMomo.defaultMDKMomo().setGameServer(new GameServerImpl(this,info));
	}
	
	/**
	 * roleStatu picks the event id: 1 enterServer, 2 levelUp, 3 createRole; any other value
	 * returns before anything is sent. roleCreate and roleLevelUpdate call this on the caller's
	 * thread.
	 */
	static void submitRoleData(int roleStatu,CommonSdkExtendData info){
		try {
			int grade = 1;
			try {
				// A non-numeric or null level throws NumberFormatException, caught here, so grade
				// stays 1: "12" sends 12, "abc" sends 1.
				grade = Integer.parseInt(info.getRoleLevel());
			} catch (Exception e) {
				e.printStackTrace();
			}
			JSONObject roleData = new JSONObject();
			switch (roleStatu) {
			case 1:
				roleData.put("_id", "enterServer");// 必填 进入服务器值
				break;
			case 2:
				roleData.put("_id", "levelUp");// 必填 升级值
				break;
			case 3:
				roleData.put("_id", "createRole");// 必填 创建角色值
				break;
			default:
				return;
			}
			roleData.put("roleId", info.getRoleId());// 必填 角色id
			roleData.put("roleName", info.getRoleName());// 必填 角色名称
			roleData.put("roleLevel", grade + "");// 必填 角色等级
			roleData.put("zoneId", info.getServceId());// 必填 所在区id
			roleData.put("zoneName", info.getServceName());// 必填所在区name
			roleData.put("balance", info.getUserMoney());// 必填 当前余额
			roleData.put("vip", info.getVipLevel());// 必填 vip等级
			roleData.put("partyName", "无帮派");// 必填 公会名称 若是无公会 传值
			MDKMomo.defaultMDKMomo().submitPlayerDataWithDic(
					roleData.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void DoRelease(Activity activity) {
		// Hides the floating icon that LoginHandler2 shows after login.
		MsgManager.getDefaultMsgManager(activity).hideDropzone();	
	}

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo info) {
		this.activity = activity;
		// Logs the Momo account out before starting a fresh login, unlike MuzhiwanImpl.reLogin.
		MDKMomo.defaultMDKMomo().logout();
		login(activity, info);
	}

	@Override
	public void onStart(Activity activity) {
		
	}

	@Override
	public void onRestart(Activity activity) {
		
	}

	@Override
	public void onResume(Activity activity) {
        //如果app从后台切到前台，后台播放在此调用，通知陌陌SDK用户状态切换为活跃可用	
        if (!isActive) {
			// Same guard as controlFlow, so appBecomeActive runs once per return to the
			// foreground, whichever path sees it first.
			MDKMomo.defaultMDKMomo().appBecomeActive();
			System.out.println("进入前台isActive=="+isActive);
			isActive = true;
		}
	}

	@Override
	public void onPause(Activity activity) {

	}

	@Override
	public void onStop(Activity activity) {
        // Only when no process of this package is in the foreground; clearing isActive lets the
        // next onResume or controlFlow report active again.
        if(!isAppForeground(activity)){
        	isActive = false;
			System.out.println("推到后台isActive=="+isActive);
			MDKMomo.defaultMDKMomo().appBecomeBackgroud();
        }
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		// Every activity result is passed on with the shared loginCallBack, so a login finished
		// through another activity ends in MomoLoginCallBack.
		MDKMomo.defaultMDKMomo().loginWithAuth(requestCode, resultCode, data, loginCallBack, activity);
	}
	@Override
	public void onNewIntent(Activity activity, Intent intent) {		
	}

	@Override
	public void roleCreate(Activity activity, CommonSdkExtendData info) {
		submitRoleData(3, info);
	}
	@Override
	public void roleLevelUpdate(Activity activity, CommonSdkExtendData info) {
		submitRoleData(2, info);
	}
	
	@Override
	public ResultInfo getOderId(CommonSdkChargeInfo info, Activity activity) {
		return null;
	}

	@Override
	public String getUserId() {
		// Reads the shared CommonBackLoginInfo singleton, not the userId field set by
		// LoginHandler2.
		CommonBackLoginInfo b = CommonBackLoginInfo.getInstance();
		String s = b.userId;
		return s;	
	}

	@Override
	public String getVersionName() {
		return "5.2.14";
	}

	@Override
	public String getChannelID() {
		return "momo";
	}

	@Override
	public boolean hasExitView() {
		return false;
	}	
}
