/*
 * Routes a game's SDK calls to one channel-specific CommonInterface implementation, chosen from
 * the platform channel id that PhoneInfoUtil reads, and adds its own checks around it.
 * getCommonInterfaceImpl picks the implementation and caches it in mImpl. init, the Application
 * hooks and initWelcomeActivity all go through it, so whichever runs first fixes the instance for
 * the life of this object. login, charge and hasExitView act only after a successful init, because
 * they check isInitOK. Lifecycle and role calls are forwarded only when mImpl implements the
 * matching optional interface. Charging, role data and bind-phone queries hand work to
 * TaskExecutor or new threads, passing this instance along.
 */
package cn.draritro.control;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import cn.draritro.commonsdk.WelcomeAcitivity;
import cn.draritro.commonsdk.api.ActivityCycle;
import cn.draritro.commonsdk.api.CommonInterface;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.IApplication;
import cn.draritro.commonsdk.api.IRoleDataAnaly;
import cn.draritro.commonsdk.api.IWelcome;
import cn.draritro.commonsdk.api.ImplCallback;
import cn.draritro.commonsdk.api.KKKCallback;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.entry.ResultInfo;
import cn.draritro.commonsdk.impl.Channel13Impl;
import cn.draritro.commonsdk.impl.Channel2Impl;
import cn.draritro.commonsdk.impl.Channel22Impl;
import cn.draritro.commonsdk.impl.OperateCommonSdk;
import cn.draritro.commonsdk.impl.Channel84Impl;
import cn.draritro.commonsdk.impl.Channel124Impl;
import cn.draritro.commonsdk.impl.DefaultChannelSdk;
import cn.draritro.commonsdk.impl.FishCommonSdk;
import cn.draritro.commonsdk.impl.KkkCommonSdk;
import cn.draritro.commonsdk.impl.Qihoo360Impl;
import cn.draritro.commonsdk.impl.YuewanCommonSdk;
import cn.draritro.commonsdk.impl.AnzhiAdapter;
import cn.draritro.commonsdk.impl.BaiduAdapter;
import cn.draritro.commonsdk.impl.BaiduCpsImpl;
import cn.draritro.commonsdk.impl.ChSdkImpl;
import cn.draritro.commonsdk.impl.DangleImpl;
import cn.draritro.commonsdk.impl.FanyueImpl;
import cn.draritro.commonsdk.impl.JoloImpl;
import cn.draritro.commonsdk.impl.JdSdkAdapter;
import cn.draritro.commonsdk.impl.GfanSdkAdapter;
import cn.draritro.commonsdk.impl.GioneeSdkAdapter;
import cn.draritro.commonsdk.impl.LewanSdkImpl;
import cn.draritro.commonsdk.impl.LenovoSdkImpl;
import cn.draritro.commonsdk.impl.SandglassSdk;
import cn.draritro.commonsdk.impl.MeizuSdk;
import cn.draritro.commonsdk.impl.XiaomiSdkImpl;
import cn.draritro.commonsdk.impl.MomoImpl;
import cn.draritro.commonsdk.impl.MuzhiwanImpl;
import cn.draritro.commonsdk.impl.OppoSdkImpl;
import cn.draritro.commonsdk.impl.WeiboSdkImpl;
import cn.draritro.commonsdk.impl.QqSdkImpl;
import cn.draritro.commonsdk.impl.XmwSdkAdapter;
import cn.draritro.commonsdk.impl.YlSdkAdapter;
import cn.draritro.commonsdk.impl.UmipaySdkAdapter;
import cn.draritro.commonsdk.impl.ZhangyueImpl;
import cn.draritro.commonsdk.impl.SQwanImpl;
import cn.draritro.commonsdk.impl.AnFengCommonSdk;
import cn.draritro.commonsdk.impl.ChangMengCommonSdk;
import cn.draritro.commonsdk.impl.DWNetSdkImpl;
import cn.draritro.commonsdk.impl.EwanImpl;
import cn.draritro.commonsdk.impl.HuaweiSdkImpl;
import cn.draritro.commonsdk.impl.SsGameImpl;
import cn.draritro.commonsdk.impl.KaopuCommonImpl;
import cn.draritro.commonsdk.impl.AnGuoCommonImpl;
import cn.draritro.commonsdk.impl.LetvSdkImpl;
import cn.draritro.commonsdk.impl.LbSdkImpl;
import cn.draritro.commonsdk.impl.MangoSdkImpl;
import cn.draritro.commonsdk.impl.ChannelSdkContext;
import cn.draritro.commonsdk.impl.QQ5ChannelImpl;
import cn.draritro.commonsdk.impl.SamsungSdkImpl;
import cn.draritro.commonsdk.impl.SamsungYxSdkImpl;
import cn.draritro.commonsdk.impl.ShouMengSdkImpl;
import cn.draritro.commonsdk.impl.SogouSdkImpl;
import cn.draritro.commonsdk.impl.SdkCenterImpl;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.commonsdk.util.ToastUtil;
import cn.draritro.commonsdk.util.Utils;
import cn.draritro.control.login.DialogUtil;
import cn.draritro.control.login.ExceptionHandler;
import cn.draritro.control.login.TaskExecutor;
import cn.draritro.control.net.PlatformApi;

public class CommonSdkImpl implements ActivityCycle, CommonInterface ,IRoleDataAnaly, IWelcome{

	/**
	 * Set by submitExtendData and sendExtendDataRoleCreate. charge only shows a warning while it
	 * is false and still goes on to create the order.
	 */
	private boolean isSubmitData = false;
	/**
	 * Public statics filled in during init and getCommonInterfaceImpl. They keep their defaults
	 * ("", -1, "0.0") until those calls run.
	 */
	public static String chandID = "";
	public static int chanleId = -1;
	public static String VersionName = "0.0";
	Activity mActivity;
	CommonInterface mImpl;
	CommonSdkCallBack mBack;
	CommonSdkInitInfo sdkInitInfo;
	Dialog mDialog;
	Dialog noticeDialog;
	/**
	 * Flag used to report init state. It becomes true only after a channel implementation was
	 * found in init; nothing in this class sets it back to false.
	 */
	boolean isSendOrder = false;
	boolean isInitOK = false;
	/**
	 * Both handlers are built with a reference to this instance when the object is constructed.
	 */
	Handler handler = new InitHandler(this);

	boolean isDownTime = false;
	Handler getOrderHandler = new ChargeResultHandler(this);

	
	// 初始化 
	@Override
	public void init(Activity mActivity,CommonSdkInitInfo sdkInitInfo,CommonSdkCallBack mBack, ImplCallback callback) {
		this.mActivity = mActivity;
		this.mBack = mBack;
		this.sdkInitInfo = sdkInitInfo;
		// When isDownTime is true, init reports failure with code -1 and leaves mImpl unselected,
		// so isInitOK stays false and login and charge refuse to run.
		if(isDownTime){
			this.mBack.initOnFinish("已经停机，停止初始化init", -1);
		}else{
			mImpl = getCommonInterfaceImpl(mActivity);
			// A null result means the channel id matched no case in the switch. The caller gets
			// code -1 and a toast about the platform id setting.
			if(mImpl==null){
				this.mBack.initOnFinish("初始化失败", -1);
				ToastUtil.toastInfo(mActivity, "平台id参数错误，请检查配置清单");
			}else{
				isInitOK = true;
				// The channel's own init receives a CommonImplCallback wrapping mBack and mImpl,
				// not mBack itself. The channel id and version are read only after this call.
				mImpl.init(this.mActivity, this.sdkInitInfo, this.mBack, new CommonImplCallback(mActivity, mBack, mImpl));
				
				chandID = mImpl.getChannelID();
				VersionName = mImpl.getVersionName();
				
				Logger.d(chandID+"|"+VersionName);
				// InitTask runs on a new thread once the channel values above are stored. init
				// itself returns without waiting for it.
				new Thread(new InitTask(this)).start();
				
				// The global exception handler is registered only for non-debug builds, as
				// reported by sdkInitInfo.isDebug().
				if(!sdkInitInfo.isDebug()){
					registerExceptionHandler();
				}
			}
		}

	}
	
	/**
	 * Returns the cached mImpl when one exists, whatever ctx is passed. Only while mImpl is null
	 * does it read the channel id and build a new implementation.
	 */
	public CommonInterface getCommonInterfaceImpl(Context ctx){
		if(mImpl == null){
			// The id read here is also kept in the static chanleId, even when it matches no case.
			chanleId = PhoneInfoUtil.getplatformChanleId(ctx);
			// Each case maps one channel id to one implementation. For example, an id of 13 yields
			// Channel13Impl. Ids 86 and 33 both yield DefaultChannelSdk.
			switch (chanleId) {
			case 3:
				mImpl = new Qihoo360Impl();
				break;
				
			case 0:
				mImpl = new KkkCommonSdk();
				break;
			case 2:
				mImpl = new Channel2Impl();
				break;
			case 5:
				mImpl = new AnFengCommonSdk();
				break;
			case 6:
				mImpl = new DangleImpl();
				break;
			case 8:
				mImpl = new HuaweiSdkImpl();
				break;
			case 9:
				mImpl = new GioneeSdkAdapter();
				break;
			case 11:
				mImpl = new XiaomiSdkImpl();
				break;
			case 12:
				mImpl = new OppoSdkImpl();
				break;
			case 13:
				mImpl = new Channel13Impl();
				break;
			case 14:
				mImpl = new BaiduAdapter();
				break;
			case 15:
				mImpl = new LenovoSdkImpl();
				break;
			case 17:
				mImpl = new JoloImpl();
				break;
			case 19:
				mImpl = new AnzhiAdapter();
				break;
			case 20:
				mImpl = new QqSdkImpl();
				break;
			case 22:
				mImpl = new Channel22Impl();
				break;
			case 25:
				mImpl = new UmipaySdkAdapter();
				break;
			case 32:
				mImpl = new MeizuSdk();
				break;
			case 37:
				mImpl = new FanyueImpl();
				break;
			case 43:
				mImpl = new GfanSdkAdapter();
				break;
			case 46:
				mImpl = new LewanSdkImpl();
				break;
			case 48:
				mImpl = new MomoImpl();
				break;
			case 51:
				mImpl = new OperateCommonSdk();
				break;
			case 53:
				mImpl = new XmwSdkAdapter();
				break;
			case 56:
				mImpl = new YlSdkAdapter();
				break;
			case 71:
				mImpl = new ChSdkImpl();
				break;
			case 73:
				mImpl = new JdSdkAdapter();
				break;
			case 75:
				mImpl = new SandglassSdk();
				break;
			case 76:
				mImpl = new SogouSdkImpl();
				break;
			case 78:
				mImpl = new ZhangyueImpl();
				break;
			case 79:
				mImpl = new WeiboSdkImpl();
				break;
			case 80:
				mImpl = new SQwanImpl();
				break;
			case 81:
				mImpl = new SsGameImpl();
				break;
			case 82:
				mImpl = new EwanImpl();
				break;
			case 83:
				mImpl = new SdkCenterImpl();
				break;
			case 84:
				mImpl = new Channel84Impl();
				break;
			case 86:
				mImpl = new DefaultChannelSdk();
				break;
			case 92:
				mImpl = new LbSdkImpl();
				break;
			case 93:
				mImpl = new AnGuoCommonImpl();
				break;
			case 94:
				mImpl = new DWNetSdkImpl();
				break;
			case 95:
				mImpl = new KaopuCommonImpl();
				break;
			case 97:
				mImpl = new ShouMengSdkImpl();
				break;
			case 110:
				mImpl = new LetvSdkImpl();
				break;
			case 111:
				mImpl = new ChangMengCommonSdk();
				break;
			case 116:
				mImpl = new YuewanCommonSdk();
				break;
			case 120:
				mImpl = new MuzhiwanImpl();
				break;
			case 121:
				mImpl = new SamsungSdkImpl();
				break;
			case 122:
				mImpl = new ChannelSdkContext();
				break;
			case 123:
				mImpl = new MangoSdkImpl();
				break;
			case 124:
				mImpl = new Channel124Impl();
				break;
			case 130:
				mImpl = new FishCommonSdk();
				break;
			case 127:
				mImpl = new SamsungYxSdkImpl();
				break;
			case 128:
				mImpl = new BaiduCpsImpl();
				break;
			case 129:
				mImpl = new QQ5ChannelImpl();
				break;
			case 33:
				mImpl = new DefaultChannelSdk();
				break;
			default:
				// An unknown id leaves mImpl null, so the next call reads the id again instead of
				// reusing a result.
				mImpl = null;
				break;
			}
		}
		return mImpl;
	}
	
	public void initPluginInAppcation(Context ctx){
		// Passes a null Application, so the channel sees only the context.
		initPluginInAppcation(null,ctx);
	}
	
	
	
	public void initPluginInAppcation(Application app,Context ctx){
		getCommonInterfaceImpl(ctx);
		// Only implementations that also implement IApplication get the Application-level hook;
		// for all others this does nothing beyond the selection.
		if(mImpl instanceof IApplication){
			((IApplication)mImpl).initPluginInAppcation(app,ctx);
		}
	}
	
	public void initGamesApi(Application app){
		Logger.d("application initGamesApi Running Process is "+Utils.getProcessName(app));
		// Runs only in the main process, where the process name equals the package name. A
		// secondary process such as "pkg:remote" is logged and skipped.
		if(app.getPackageName().equals(Utils.getProcessName(app))){
			getCommonInterfaceImpl(app);
			if(mImpl instanceof IApplication){
				((IApplication)mImpl).initGamesApi(app);
			}
		}else{
			Logger.d("return initGamesApi");
		}
		
	}
	
	private void registerExceptionHandler() {
		ExceptionHandler.getInstance().register(
				mActivity.getApplicationContext());
	}


	// 登录
	@Override
	public void login(Activity mActivity, CommonSdkLoginInfo info) {
		// The activity is stored even when login is refused, and later calls such as
		// submitExtendData use this stored value.
		this.mActivity = mActivity;
		if(!isInitOK){
			ToastUtil.toastInfo(mActivity, "初始化失败，停止登录");
			Log.e("commonsdk", "初始化失败，停止登录");
		}else{
			if(mImpl!=null){
				mImpl.login(mActivity, info);
			}
		}
		
	}

	// 支付
	@Override
	public void charge(final Activity mActivity,
			final CommonSdkChargeInfo info) {

		// Refuses to charge before a successful init. After that, a missing network returns early,
		// before any loading dialog or order task is created.
		if(!isInitOK){
			ToastUtil.toastInfo(mActivity, "初始化失败，停止充值");
			Log.e("commonsdk", "初始化失败，停止充值");
		}else{
			this.mActivity = mActivity;
			if (!PlatformApi.isNetworkAvailable(mActivity)) {
				ToastUtil.toastInfo(mActivity, "请检查您的网络配置，稍后重试！");
				return;
			}
			if(!isSubmitData){
				ToastUtil.toastInfo(mActivity, "角色登录等统计接口没有调用");
			}
			// Cancels a loading dialog that is still showing before creating a new one, so
			// repeated charge calls leave only the newest dialog in mDialog.
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.cancel();
			}
			mDialog = DialogUtil.createLoadingDialog(mActivity, "正在玩命加载充值信息，请稍等...");
			
			
			// OrderTask runs on the shared TaskExecutor with this instance, the charge info and
			// the activity; charge returns right after queuing it.
			TaskExecutor.getInstance().execute(new OrderTask(this,info,mActivity));
				
		}
		
		
	}

	@Override
	public ResultInfo getOderId(CommonSdkChargeInfo info, Activity mActivity){
		ResultInfo result ;
		PlatformApi api = PlatformApi.getInstance(mActivity);
		result = api.createOrder(info,null);
		return result;
	}

	// 显示 退出界面
	@Override
	public boolean showExitView(Activity mActivity) {
		this.mActivity = mActivity;
		if (mImpl != null) {
			// Returns false when no channel was selected; otherwise the channel decides.
			return mImpl.showExitView(mActivity);
		}
		return false;
	}

	@Override
	public boolean getAdult(final Activity mActivity) {
		this.mActivity = mActivity;
		if (mImpl != null) {
			return mImpl.getAdult(mActivity);
		}
		return false;
	}

	@Override
	public void setDebug(boolean debug) {
		if (mImpl != null)
			mImpl.setDebug(debug);
	}

	@Override
	public void reLogin(Activity mActivity, CommonSdkLoginInfo info) {
		this.mActivity = mActivity;
		if (mImpl != null)
			mImpl.reLogin(mActivity, info);
	}

	@Override
	public boolean showPersonView(Activity mActivity) {
		this.mActivity = mActivity;
		if (mImpl != null)
			return mImpl.showPersonView(mActivity);
		return false;
	}
	
	@Override
	public void controlFlow(Activity mActivity,boolean isFullScreen) {
		if (mImpl != null) {
			mImpl.controlFlow(mActivity, isFullScreen);
		}
	}
	
	@Override
	public void submitExtendData(Activity mActivity,CommonSdkExtendData data) {
		// The flag is set before the user id check, so the warning in charge is silenced even when
		// the data below is not sent.
		isSubmitData = true;
		// Data is forwarded only when the channel reports a non-empty user id. This dereferences
		// mImpl, so a channel must already be selected. The background task gets the activity
		// argument, while the channel gets the mActivity stored earlier.
		if(!TextUtils.isEmpty(mImpl.getUserId())){
			new Thread(new SdkInitTask(this,mActivity,data)).start();
			mImpl.submitExtendData(this.mActivity, data);
			Logger.d(data);
		}
		
	}

	public int getPlatformChanleId(Context ctx){
		// Reads the id afresh on each call and does not touch mImpl or chanleId.
		return  PhoneInfoUtil.getplatformChanleId(ctx);
	}

	public void sendExtendDataRoleCreate(Activity acitivity,
			CommonSdkExtendData data) {
		isSubmitData = true;
		
		// The checker is posted to the UI thread. When this method is itself called on the UI
		// thread, it runs only after roleCreate below has returned.
		acitivity.runOnUiThread(new RoleCreateTimeChecker(this,data,acitivity));
		// roleCreate is forwarded synchronously before the background submission thread is
		// started.
		roleCreate(acitivity, data);
		
		new Thread(new RoleDataSubmitTask(this,acitivity,data)).start();

	}
	
	public void sendExtendDataRoleLevelUpdate(Activity acitivity, CommonSdkExtendData data) {
		// The channel is notified first, then ExtraDataSubmitTask runs on its own thread.
		roleLevelUpdate(acitivity, data);
		new Thread(new ExtraDataSubmitTask(this,acitivity,data)).start();

	}
	
	
	
	public void sysUserId(String userId) {
		
	}
	
	static protected void sendAction(final Activity act,final String interfaceType,final String data){
		new Thread(new DefaultDataSubmitTask(act)).start();
		
	}
	
	//------------------------- 接口流程走向 --------------------------
	@Override
	public void onStart(Activity act) {
		// instanceof is false for a null mImpl, so these lifecycle forwards do nothing until a
		// channel is selected.
		if(mImpl instanceof ActivityCycle)
			((ActivityCycle) mImpl).onStart(act);
	}

	@Override
	public void onRestart(Activity act) {
		if(mImpl instanceof ActivityCycle)
			((ActivityCycle) mImpl).onRestart(act);

	}

	@Override
	public void onResume(Activity act) {
		if(mImpl instanceof ActivityCycle){
			((ActivityCycle) mImpl).onResume(act);
			Log.i("commonsdk","sdk.onResume");
		}
	}

	@Override
	public void onPause(Activity act) {
		if(mImpl instanceof ActivityCycle){
			((ActivityCycle) mImpl).onPause(act);
			Log.i("commonsdk","sdk.onPause");

		}
	}

	@Override
	public void onStop(Activity act) {
		if(mImpl instanceof ActivityCycle)
			((ActivityCycle) mImpl).onStop(act);
	}

	@Override
	public void DoRelease(Activity act) {
		// Unlike the lifecycle forwards above, this calls mImpl directly, so a channel must
		// already be selected.
		mImpl.DoRelease(act);
	}

	@Override
	public void onActivityResult(Activity act, int requestCode, int resultCode,
			Intent data) {
		if(mImpl instanceof ActivityCycle)
			((ActivityCycle) mImpl).onActivityResult(act, requestCode, resultCode, data);
	}

	@Override
	public void onNewIntent(Activity act, Intent data) {
		if(mImpl instanceof ActivityCycle)
			((ActivityCycle) mImpl).onNewIntent(act, data);
	}
	//-------------------------- 接口流程走向END ----------------------------------
	
	
	
	@Override
	public void roleCreate(Activity mActivity, CommonSdkExtendData data) {
		if(mImpl instanceof IRoleDataAnaly)
			((IRoleDataAnaly) mImpl).roleCreate(mActivity,data);
	}
	
	@Override
	public void roleLevelUpdate(Activity mActivity, CommonSdkExtendData data) {
		if(mImpl instanceof IRoleDataAnaly)
			((IRoleDataAnaly) mImpl).roleLevelUpdate(mActivity, data);

	}

	
	@Override
	public String getUserId() {
		// Like getVersionName and getChannelID, this needs mImpl to be non-null.
		return mImpl.getUserId();
	}

	@Override
	public String getVersionName() {
		return mImpl.getVersionName();
	}

	@Override
	public String getChannelID() {
		return mImpl.getChannelID();
	}

	@Override
	public boolean hasExitView() {
		// Returns false before a successful init instead of asking the channel.
		if(!isInitOK){
			Log.d("commonsdk","初始化失败，hasExitView return false");
			return false;
		}else{
			return mImpl.hasExitView();
		}
		
	}

	@Override
	public void initWelcomeActivity(Activity act, KKKCallback callback) {
		int platformId = PhoneInfoUtil.getplatformChanleId(act);
		// For channel 13, a welcome activity started with FLAG_ACTIVITY_BROUGHT_TO_FRONT finishes
		// at once and returns, before any channel selection or callback.
		if(platformId ==13){
			Logger.d("WelcomeAcitivity oncreate to uc");
			int flags = act.getIntent().getFlags();
			if((flags &Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)!=0){
				Logger.d("WelcomeAcitivity uc onCreate with flag FLAG_ACTIVITY_BROUGHT_TO_FRONT");
				act.finish();
				return ;
			}
		}
		
		// May be the first call that selects the channel, which then fixes mImpl for the later
		// init.
		getCommonInterfaceImpl(act);
		if(mImpl instanceof IWelcome){
			((IWelcome) mImpl).initWelcomeActivity(act, callback);
		}else{
			// When the channel has no welcome screen of its own, the logo setting decides between
			// a fade and an immediate callback.
			boolean hasLogo = PhoneInfoUtil.getHasLogo(act);
			Logger.d("hasLogo: "+hasLogo);
			if(hasLogo){
				//没接入的，设置默认logo welcome
				Animation alpha = new AlphaAnimation(0.3F, 1.0F);
				alpha.setDuration(1500L);
				alpha.setAnimationListener(new WelcomeAnimationListener(this,callback));
				((WelcomeAcitivity) act).setView(alpha);
				
			}else{
				// Without a logo, the callback is told of success at once with a null result.
				callback.onSuccess(null);
			}
		}
		
	}
	
	public void checkBindPhone(KKKCallback callback){
		// Both bind-phone queries run on new threads and report through the given callback. The
		// methods themselves return at once.
		new Thread(new QueryStatusTask(this,callback)).start();
	}
	public void getBindPhoneUrl(KKKCallback callback){
		new Thread(new QueryDataTask(this,callback)).start();
	}

}
