package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.CommonInterface;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ImplCallback;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.entry.QQuserInfo;
import cn.draritro.commonsdk.entry.ResultInfo;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.tencent.tauth.Tencent;
import com.tencent.unipay.plugsdk.IUnipayServiceCallBack;
import com.tencent.unipay.plugsdk.UnipayPlugAPI;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tencent login plus Unipay coin purchases. When PhoneInfoUtil.getHasParms is true the channel
 * becomes yyb3k and payment may go through KkkSdkLauncher.
 */
public class QqSdkImpl implements CommonInterface {

	private Tencent tencent;
	Activity activity;
	private CommonSdkCallBack sdkCallback;
	ImplCallback callback;
	private CommonSdkInitInfo initInfo;

	/* 获取信息的接口 */
	private String scope = "all";

	/**
	 * Created in init or controlFlow; setDebug called before either throws NullPointerException.
	 */
	private UnipayPlugAPI payApi = null;
	String env = "online";

	QQuserInfo userInfo;
	String orderId;
	/**
	 * Set by getOderId and used by QqPayCallbackStub to turn saveNum back into an amount, so
	 * getOderId must run before the pay result arrives.
	 */
	int rate;
	/**
	 * Decided per order in getOderId, then read by charge and by the pay callback.
	 */
	Boolean usePayPlugin = false;

	/**
	 * The no-argument Handler binds to the constructing thread's Looper, so this object must be
	 * created on a thread that has one.
	 */
	Handler handler = new QqPayHandler(this);

	IUnipayServiceCallBack.Stub payCallback = new QqPayCallbackStub(this);

	@Override
	public void init(Activity act, CommonSdkInitInfo initInfo,
			CommonSdkCallBack sdkCallback, ImplCallback callback) {
		this.activity = act;
		this.sdkCallback = sdkCallback;
		this.initInfo = initInfo;
		this.callback = callback;
		String id = PhoneInfoUtil.getAppIdTX(activity);
		if (TextUtils.isEmpty(id)) {
			sdkCallback.initOnFinish("初始化失败", -1);
		} else {
			Logger.d(id);
			tencent = Tencent.createInstance(id,
					activity.getApplicationContext());
			// Reused on a repeated init; the callback, bind and offer id are still applied again.
			if (payApi == null) {
				payApi = new UnipayPlugAPI(activity);
			}
			payApi.setNumVisible(true);
			payApi.setCallBack(payCallback);
			payApi.bindUnipayService();
			payApi.setOfferId(id);
			// Either flag selects test mode. env holds "test"/"online" for the order JSON, while
			// the API gets "test"/"release".
			if (initInfo.isDebug() || PhoneInfoUtil.isDebug(activity)) {
				env = "test";
				payApi.setEnv("test");
				payApi.setLogEnable(true);
			} else {
				env = "online";
				payApi.setEnv("release");
				payApi.setLogEnable(false);
			}
			userInfo = new QQuserInfo();
			// initPayPlugin repeats this check before it calls KkkSdkLauncher.init.
			if (PhoneInfoUtil.getHasParms(activity)){
			    initPayPlugin();
			}
			sdkCallback.initOnFinish("初始化成功", 0);
		}

	}

	@Override
	public void setDebug(boolean isDebug) {
		if (isDebug) {
			payApi.setEnv("test");
			payApi.setLogEnable(true);
			env = "test";
		} else {
			env = "online";
			payApi.setEnv("release");
			payApi.setLogEnable(false);
		}
	}

	@Override
	public void login(Activity act, CommonSdkLoginInfo loginInfo) {
		this.activity = act;

		tencent.login(activity, scope, new QqLoginListener(this));

	}

	@Override
	public void charge(Activity act, CommonSdkChargeInfo chargeInfo) {
		this.activity = act;
		orderId = chargeInfo.getOrderId();
		// Both conditions are needed: usePayPlugin from the last getOderId, and the params still
		// present now.
		if (usePayPlugin && PhoneInfoUtil.getHasParms(activity)) {
			KkkSdkLauncher.pay(activity, chargeInfo);
		}else{
			saveGameCoins(activity, chargeInfo);
		}
	}
	
	protected void saveGameCoins(Activity act, CommonSdkChargeInfo chargeInfo) {
		try {
	        //获取资源图片
			Bitmap  bm= BitmapFactory.decodeResource(act.getResources(),act.getResources().getIdentifier("pay_icon", "drawable",
                act.getPackageName()));

			ByteArrayOutputStream output = new ByteArrayOutputStream();   
			bm.compress(Bitmap.CompressFormat.PNG, 100, output);        
			byte[] result = output.toByteArray();
			// Amounts of 100 or more pass a fixed number, amount / 10 (600 gives "60"). Smaller
			// amounts use SaveGameCoinsWithoutNum, which passes no number.
			if (chargeInfo.getAmount() / 100 >= 1) {
				payApi.SaveGameCoinsWithNum(userInfo.openid, userInfo.payToken, 
						"openid", "kp_actoken", PhoneInfoUtil.getSerVerId(act), userInfo.pf, 
						userInfo.pkey, "common", "" + chargeInfo.getAmount() / 10, false, result);

			} else {

				payApi.SaveGameCoinsWithoutNum(userInfo.openid, userInfo.payToken, 
						"openid", "kp_actoken", PhoneInfoUtil.getSerVerId(act), userInfo.pf, 
						userInfo.pkey, "common", result);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}


	@Override
	public void submitExtendData(Activity act, CommonSdkExtendData extendData) {

	}

	@Override
	public boolean showExitView(Activity act) {
		this.activity = act;
		return false;
	}

	@Override
	public boolean hasExitView() {
		return false;
	}

	@Override
	public boolean showPersonView(Activity act) {
		this.activity = act;
		return false;
	}

	void notifyLoginFail(int code) {
		callback.onLoginFail(code);
	}

	@Override
	public ResultInfo getOderId(CommonSdkChargeInfo chargeInfo, Activity act) {
		// Stored for QqPayCallbackStub, which divides saveNum by it.
		rate = chargeInfo.getRate();
		JSONObject jo = new JSONObject();
		try {
			jo.put("appid", "" + PhoneInfoUtil.getAppId(activity));
			jo.put("openkey", userInfo.accessToken);
			jo.put("openid", userInfo.openid);
			jo.put("pf", userInfo.pf);
			jo.put("type", env);
			// Integer arithmetic: amount 650 at rate 10 gives 6 * 10 = 60, and the remainder 50 is
			// dropped.
			jo.put("saveNum",
					"" + chargeInfo.getAmount() / 100 * chargeInfo.getRate());
			jo.put("zoneid", "" + PhoneInfoUtil.getServiceID(activity));
			jo.put("login_type", "qq");
			// For yyb3k the pay-method result decides the route: income_way "3k" enables the
			// plugin. A null result, a non-zero code or bad JSON leaves usePayPlugin false.
			if (getChannelID().equals("yyb3k")) {
				usePayPlugin = false;
				jo.put("income_way", getChannelID());
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("user_id", CommonBackLoginInfo.getInstance().userId);
				map.put("amount", "" + chargeInfo.getAmount());
				ResultInfo prInfo = callback.getPayMethod(getChannelID(), map);
				if (prInfo != null && prInfo.code == 0) {
					try {
						Logger.d("payway:" + prInfo.data);
						if (new JSONObject(prInfo.data).getString("income_way")
								.equals("3k")) {
							usePayPlugin = true;
						} else {
							usePayPlugin = false;
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// pfkey is sent only on the channel route and is left out for the plugin
					// route.
					if (usePayPlugin) {
						jo.put("income_way", "3k");
					}else{
						jo.put("income_way", getChannelID());
						jo.put("pfkey", userInfo.pkey);
					}
				}
			} else {
				jo.put("pfkey", userInfo.pkey);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The order request goes out even if a put failed, with whatever fields were set.
		return callback.getOrderId(jo, chargeInfo);
	}

	//初始化第三方支付插件
		private void initPayPlugin() {
			if (PhoneInfoUtil.getHasParms(activity)){
			    KkkSdkLauncher.init(activity, initInfo);
			}
		}

	@Override
	public String getUserId() {
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public boolean getAdult(Activity act) {
		this.activity = act;
		return false;
	}

	@Override
	public void controlFlow(Activity act, boolean isResume) {
		// Creates the API on demand if a lifecycle call comes before init; resume binds the
		// service and pause unbinds it.
		if (payApi == null) {
			payApi = new UnipayPlugAPI(act);
		}
		if (isResume) {
			payApi.bindUnipayService();
		} else {
			payApi.unbindUnipayService();
		}
	}

	@Override
	public void reLogin(Activity act, CommonSdkLoginInfo loginInfo) {
		this.activity = act;
		// Logs out before running login again.
		tencent.logout(activity);
		login(activity, loginInfo);
	}

	@Override
	public String getVersionName() {
		return "2.4.1";
	}

	@Override
	public String getChannelID() {
		// Checked on every call, so the channel id follows whatever PhoneInfoUtil.getHasParms
		// returns at that moment.
		if (PhoneInfoUtil.getHasParms(activity)){
			return "yyb3k";
		}
		return "qq";
	}

	@Override
	public void DoRelease(Activity act) {
	}

}
