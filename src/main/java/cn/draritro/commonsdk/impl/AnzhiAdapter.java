/*
 * Adapts the common CommonInterface and ActivityCycle calls to AnzhiSDK. init must run first: it
 * reads the secret and app key through PhoneInfoUtil, initialises the AnzhiSDK singleton and
 * registers AnzhiCallBack, which routes init, login, pay, exit and account-switch results back to
 * the two callbacks stored here. For a payment, the order is written as JSON, encrypted with
 * DESede keyed by the secret, Base64-encoded and passed to the SDK together with an MD5 of the
 * secret. Role data is sent on a worker thread. After login, PopVisibleHandler shows the floating
 * pop when LoginResultRunnable signals it.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.draritro.commonsdk.api.ActivityCycle;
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

import com.anzhi.sdk.middle.manage.AnzhiSDK;
import com.anzhi.sdk.middle.manage.CPInfo;
import com.anzhi.sdk.middle.util.Base64;
import com.anzhi.sdk.middle.util.MD5;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 安智适配器
 */
public class AnzhiAdapter implements ActivityCycle, CommonInterface {
	/**
	 * Assigned in init. login, exit, lifecycle, release and the worker runnables all dereference
	 * it, so init must come before any of them.
	 */
	AnzhiSDK sdk;
	/**
	 * The latest activity passed to any entry point. PopVisibleHandler and LoginResultRunnable use
	 * it for the pop.
	 */
	Activity activity;
	/**
	 * Index 0 becomes the secret and index 1 the app key.
	 */
	private String[] keyIds;
	/**
	 * Used as the DESede key for payment data, and its MD5 is sent alongside that data.
	 */
	private String secret;
	String appKey;//appkey
	/**
	 * Receives the init, exit and account-switch results forwarded by AnzhiCallBack.
	 */
	CommonSdkCallBack sdkCallBack;
	/**
	 * Receives login and pay results. AnzhiCallBack holds the same object.
	 */
	ImplCallback implCallback;
	
	/**
	 * The no-arg Handler constructor binds it to the looper of the thread that builds the adapter.
	 * LoginResultRunnable sends it an empty message after login.
	 */
	Handler handler = new PopVisibleHandler(this);

	/**
	 * 初始化参数说明：CommonSdkCallBack 接收初始化、切换账号和退出结果，ImplCallback 接收登录和支付结果
	 */
	@Override
	public void init(Activity activity, CommonSdkInitInfo commonSdkInitInfo,
			CommonSdkCallBack commonSdkCallBack, ImplCallback implCallback) {
		this.activity = activity;
		this.sdkCallBack =commonSdkCallBack;
		this.implCallback = implCallback;
		
		// The array must hold at least two entries; a null or shorter array makes the next lines
		// throw.
		keyIds = PhoneInfoUtil.getKeyIdMi(activity);
		
		secret = keyIds[0];
		appKey = keyIds[1];
		
		// 初始化参数设置
		CPInfo cpInfo = new CPInfo();
		cpInfo.setAppKey(appKey);
		cpInfo.setSecret(secret);
		cpInfo.setChannel("AnZhi");
		cpInfo.setGameName(PhoneInfoUtil.getGameName(activity));

		// sdk初始化
		sdk = AnzhiSDK.getInstance();
		// AnzhiCallBack gets this adapter so that it and the runnables it starts can reach
		// sdkCallBack, appKey, sdk, activity and handler.
		sdk.init(activity, appKey, secret, new AnzhiCallBack(this, implCallback));
		
		
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo) {
		this.activity = activity;
		// The result arrives later as AnzhiCallBack state 0.
		sdk.login(activity);
	}

	@Override
	public void charge(Activity activity, CommonSdkChargeInfo commonSdkChargeInfo) {
		this.activity = activity;
		startPay(activity, commonSdkChargeInfo);

	}

	protected void startPay(Activity activity,
			CommonSdkChargeInfo commonSdkChargeInfo) {
		// The order JSON is encoded as UTF-8, encrypted with DESede using the secret's bytes as
		// key, and Base64-encoded. The second argument to pay is the MD5 of the secret, not the
		// secret itself.
		String encryptText = buildChargeJson(commonSdkChargeInfo);
		String encryptKey = "";
		// If encryption throws, encryptWithKey returns null and that null reaches pay.
		encryptKey = encryptWithKey(encryptText,secret);
		String key = MD5.encodeToString(secret);
		AnzhiSDK.getInstance().pay(encryptKey, key);
	}
	/**
	 * A JSONException is only logged, so the object built up to that point is still returned.
	 */
	private String buildChargeJson(CommonSdkChargeInfo commonSdkChargeInfo) {
	   JSONObject object = new JSONObject();
	   try {
		object.put("cpOrderId", commonSdkChargeInfo.getOrderId());
		long time = System.currentTimeMillis();
		// The order time is in whole seconds by integer division, so 12345 ms becomes 12.
		object.put("cpOrderTime", time/1000);
		object.put("amount", commonSdkChargeInfo.getAmount());
		object.put("cpCustomInfo", commonSdkChargeInfo.getCallBackInfo());
		// Every order is sent as one product with product code 0.
		object.put("productCount", 1);
		object.put("productName", commonSdkChargeInfo.getProductName());
		object.put("productCode", 0);	
	   } catch (JSONException e) {
		e.printStackTrace();
	   }
	   return object.toString();
	}
	
	
	@Override
	public void setDebug(boolean debug) {

	}

	@Override
	public boolean showExitView(Activity activity) {
		this.activity = activity;
		// The player's choice comes back through AnzhiCallBack as state 4 (exit) or 5 (continue).
		sdk.exitGame(activity);
		return true;
	}

	@Override
	public boolean hasExitView() {
		// Always true for this channel.
		return true;
	}

	@Override
	public boolean getAdult(Activity activity) {
		this.activity = activity;
		return false;
	}

	/**
	 * 主动调用切换接口
	 */
	@Override
	public void reLogin(Activity activity,
			CommonSdkLoginInfo commonSdkLoginInfo) {
		Log.e("commonsdk", "reLogin");
		this.activity = activity;
		// Reuses login unchanged, so the new account's result arrives through the same state 0
		// path.
		login(activity, commonSdkLoginInfo);
		
	}

	@Override
	public boolean showPersonView(Activity activity) {
		this.activity = activity;
		return true;
	}

	@Override
	public void controlFlow(Activity paramActivity, boolean paramBoolean) {
		// true forwards a resume to the SDK and false a pause; the activity argument is not used.
		if(paramBoolean){
			sdk.onResumeInvoked();
		}else{
		    sdk.onPauseInvoked();
		}

	}

	@Override
	public void DoRelease(Activity paramActivity) {
		// Hides the pop before telling the SDK the activity is destroyed.
		sdk.setPopVisible(paramActivity,false);
		sdk.onDestoryInvoked();

	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData data) {
		String userId = CommonBackLoginInfo.getInstance().userId;
		// Submits only after a user id is recorded in CommonBackLoginInfo; a null or empty id
		// skips the call silently.
		if(!TextUtils.isEmpty(userId)){
		   // A new thread is used because SubGameInfoRunnable prepares its own Looper before
		   // calling the SDK.
		   Thread thread = new Thread(new SubGameInfoRunnable(this, data));
		   thread.start();
		}
	}
	/**
	 * Package-private so SubGameInfoRunnable can call it. Any exception is swallowed, and the
	 * fields put so far are returned.
	 */
	String buildExtendJson(CommonSdkExtendData data) {
		JSONObject object = new JSONObject();
		try {
			object.put("gameArea", data.getServceName());
			object.put("gameAreaId", data.getServceId());
			object.put("gameLevel", data.getRoleLevel());
			object.put("roleId", data.getRoleId());
			object.put("userRole", data.getRoleName());
		} catch (Exception e) {
		}
		return object.toString();
	}
	
	@Override
	public ResultInfo getOderId(CommonSdkChargeInfo info, Activity activity) {
		return null;
	}

	
	/**
	 * Uses the provider's default mode and padding for "DESede". If the key bytes don't fit
	 * DESede, or any other step throws, null is returned.
	 */
	public static final byte[] encryptDesEde(byte[] key, byte[] data) {
		byte[] arrayOfByte = null;
		try {
			SecretKeySpec localSecretKeySpec = new SecretKeySpec(key, "DESede");
			Cipher localCipher = Cipher.getInstance("DESede");
			localCipher.init(Cipher.ENCRYPT_MODE, localSecretKeySpec);
			arrayOfByte = localCipher.doFinal(data);
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return arrayOfByte;
	}

	/**
	 * Reorders the arguments for encryptToBase64, fixes the text encoding as UTF-8, and returns
	 * null if anything throws.
	 */
	public static final String encryptWithKey(String content, String key) {
		String  secret = null;
		try {
			secret = encryptToBase64(key, content,"UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return secret;
	}

	/**
	 * 用 des 加密字符串
	 * 
	 * @param key
	 * @param rawString
	 * @param encode
	 * @return
	 */
	public static final String encryptToBase64(String key, String rawString,
			String encode) {
		// The key bytes use the platform default charset while the text uses the given encoding.
		// Any exception, including an unsupported encoding, yields null.
		String resultStr = null;
		try {
			resultStr = Base64.encodeToString(encryptDesEde(key.getBytes(),
					rawString.getBytes(encode)));
		} catch (Exception localUnsupportedEncodingException) {
			return resultStr;
		}
		return resultStr;
		
	}

	@Override
	public void onActivityResult(Activity activity, int paramInt1,
			int paramInt2, Intent paramIntent) {

	}

	@Override
	public void onNewIntent(Activity paramActivity, Intent paramIntent) {
		// Forwards the new intent to the SDK; start and stop below are forwarded the same way.
		AnzhiSDK.getInstance().onNewIntentInvoked(paramIntent);
	}

	@Override
	public void onPause(Activity paramActivity) {

	}

	@Override
	public void onRestart(Activity paramActivity) {

	}

	@Override
	public void onResume(Activity paramActivity) {

	}

	@Override
	public void onStart(Activity paramActivity) {
		AnzhiSDK.getInstance().onStartInvoked();
	}

	@Override
	public void onStop(Activity paramActivity) {
		AnzhiSDK.getInstance().onStopInvoked();
	}

	@Override
	public String getChannelID() {
		return "anzhi";
	}

	@Override
	public String getUserId() {
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public String getVersionName() {
		return "4.2.0.1";
	}

	

}
