/*
 * Adapts the Huawei game service SDK to the common CommonInterface. init only reads channel
 * parameters and orientation. The SDK itself is initialized lazily by the first login, whose
 * listener posts to initHandler, which calls login again to do the real login and a one-time
 * update check. Payments sign a sorted query string of the order fields and pass it to startPay.
 * The listeners share state through this object's package-private fields: activity, callbacks,
 * player identity and the initialized flag.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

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

import com.huawei.gameservice.sdk.GameServiceSDK;
import com.huawei.gb.huawei.Base64Util;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HuaweiSdkImpl implements CommonInterface, IRoleDataAnaly {
	/**
	 * This field is overwritten by most entry points and read by the listeners, so it always holds
	 * the latest Activity passed in.
	 */
	Activity activity;
	CommonSdkCallBack callBack;
	ImplCallback implCallback;
	/**
	 * Sent as the userName in each payment request.
	 */
	String companyName = "示例工作室";
	String placeholder = null;

	/**
	 * Only assigned in the login branch that runs after init, and passed back into login by
	 * HuaweiInitHandler.
	 */
	CommonSdkLoginInfo loginInfo;
	// 1：竖屏 2：横屏
	private int orientation = 1;

	/**
	 * Indices 1, 2 and 3 are read by login, charge and signWithPrivateKey, so init must have
	 * succeeded before any of them is called.
	 */
	private String[] sdkParams;

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack initBack, ImplCallback loginCallBack) {
		this.activity = activity;
		this.callBack = initBack;
		this.implCallback = loginCallBack;
		sdkParams = PhoneInfoUtil.getHuaWeiData(activity);
		if (sdkParams == null) {
			initBack.initOnFinish("初始化失败，参数为空", -1);
			return;
		}
		if (initInfo.isLandScape()) {
			orientation = 2;
		} else {
			orientation = 1;
		}
		initBack.initOnFinish("初始化成功", 0);
		Logger.d("init ok");
	}

	@Override
	public boolean hasExitView() {
		return false;
	}

	@Override
	public boolean showExitView(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public boolean getAdult(Activity activity) {
		return false;
	}

	@Override
	public void controlFlow(Activity activity, boolean isShow) {
		// The float window is only toggled once a player id has been recorded by a login callback.
		if (TextUtils.isEmpty(playerId)) {
			return;
		}
		if (isShow) {
			GameServiceSDK.showFloatWindow(activity);
		} else {
			GameServiceSDK.hideFloatWindow(activity);
		}
	}

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		// No logout happens first; this runs the same path as a normal login.
		login(activity, loginInfo);
	}

	@Override
	public boolean showPersonView(Activity activity) {
		return false;
	}

	@Override
	public String getVersionName() {
		return "7.2.3.300";
	}

	@Override
	public void setDebug(boolean debug) {

	}

	@Override
	public String getChannelID() {
		return "huawei";
	}

	@Override
	public void DoRelease(Activity activity) {
		GameServiceSDK.destroy(activity);
	}

	@Override
	public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
		doCharge(activity, chargeInfo);
	}

	protected void doCharge(Activity activity, CommonSdkChargeInfo chargeInfo) {
		//orientation 游戏横竖屏设置，必填 1：竖屏 2：横屏
		int amount = chargeInfo.getAmount();
		String productName = chargeInfo.getProductName();
		String orderId = chargeInfo.getOrderId();
		// The rate-times-amount value divided by 100 is placed directly before the product name,
		// with no separator.
		String productDesc = chargeInfo.getRate() * amount / 100 + productName;
		// 格式为:0.00格式，金额单位为：元
		String amountString = new DecimalFormat("0.00").format(amount / 100.0);

		// Only these six fields are signed. payInfo repeats the same values and adds unsigned
		// ones, so both maps must carry identical values.
		Map<String, String> params = new HashMap<String, String>();
		params.put("userID", sdkParams[1]);
		params.put("applicationID", "" + PhoneInfoUtil.getAppId(activity));
		params.put("amount", amountString);
		params.put("productName", productName);
		params.put("productDesc", productDesc);
		params.put("requestId", orderId); // 游戏订单号
		// The sorted keys give
		// "amount=…&applicationID=…&productDesc=…&productName=…&requestId=…&userID=…".
		String needSign = buildQueryString(params);// 签名字符串生成方式
		// The String overload returns null instead of throwing, and it signs with sdkParams[2],
		// not the key used for game signatures.
		String mysign = new RsaSigner().sign(needSign, sdkParams[2]); // 使用RsaSigner对支付参数进行RSA签名
		Map<String, Object> payInfo = new HashMap<String, Object>();
		payInfo.put("amount", amountString);
		payInfo.put("productName", productName);
		payInfo.put("requestId", orderId);
		payInfo.put("productDesc", productDesc);
		payInfo.put("userName", companyName);
		payInfo.put("applicationID", "" + PhoneInfoUtil.getAppId(activity));
		payInfo.put("userID", sdkParams[1]);
		payInfo.put("sign", mysign);
		payInfo.put("serviceCatalog", "X6"); // 计费代码
		payInfo.put("screentOrient", orientation);
		payInfo.put("signType", "RSA256");
		GameServiceSDK.startPay(activity, payInfo, new HuaweiPayListener(this));

	}

	/**
	 * Backs every listener's getGameSign using sdkParams[3]. Any failure, including a bad key, is
	 * caught and gives null.
	 */
	String signWithPrivateKey(String content) {
		String result = null;
		try {
			byte[] dataToSign = content.getBytes("UTF-8");
			RsaSigner signer = new RsaSigner();
			result = signer.sign(dataToSign, sdkParams[3]);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Keys are sorted in natural String order, the "sign" key is skipped and null values are
	 * dropped. The "&" depends on the key's position in the sorted list, so {b=2, a=1} gives
	 * "a=1&b=2".
	 */
	public String buildQueryString(Map<String, String> map) {
		StringBuffer buffer = new StringBuffer();
		List keys = new ArrayList(map.keySet());
		Collections.sort(keys);
		for (int i = 0; i < keys.size(); i++) {
			String key = (String) keys.get(i);
			if ("sign".equals(key)) {
				continue;
			}
			String value = map.get(key);
			if (value != null) {
				StringBuilder builder = new StringBuilder();
				Object separator = i == 0 ? "" : "&";
				builder.append(separator).append(key).append("=").append(value);
				buffer.append(builder.toString());
			}
		}
		return buffer.toString();
	}

	/**
	 * Set to true only by HuaweiInitListener when init succeeds.
	 */
	boolean initialized = false;
	/**
	 * A Handler built in a field initializer is tied to the Looper of the thread that constructs
	 * this object.
	 */
	Handler initHandler = new HuaweiInitHandler(this);
	/**
	 * Makes checkUpdate run once per instance, on the first real login.
	 */
	private boolean updateChecked;

	@Override
	public void login(final Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		// The first call only starts init, and HuaweiInitHandler calls login again once init
		// succeeds.
		if (!initialized) {
			GameServiceSDK.init(this.activity, "" + PhoneInfoUtil.getAppId(this.activity), sdkParams[1], this.activity.getPackageName()
					+ ".installnewtype.provider", new HuaweiInitListener(this));
		} else {
			this.loginInfo = loginInfo;
			Logger.d("login");
			GameServiceSDK.login(activity, new HuaweiLoginListener(this, activity), 1);
			if (!updateChecked) {
				updateChecked = true;
				GameServiceSDK.checkUpdate(activity, new HuaweiUpdateListener(this));
			}
		}
	}

	@Override
	public ResultInfo getOderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
		return null;
	}

	@Override
	public void roleCreate(Activity activity, CommonSdkExtendData extendData) {
	}

	@Override
	public void roleLevelUpdate(Activity activity, CommonSdkExtendData extendData) {
		// Runs on the caller's thread, while submitExtendData does the same work on a new Looper
		// thread.
		submitPlayerInfo(activity, extendData);
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
		// The worker thread prepares a Looper before calling addPlayerInfo.
		new Thread(new SubmitExtendDataRunnable(this, activity, extendData)).start();

	}

	void submitPlayerInfo(Activity activity, CommonSdkExtendData extendData) {
		HashMap map = new HashMap();
		map.put("gameRank", extendData.getRoleLevel());// 角色等级
		map.put("gameRole", extendData.getRoleName());// 角色名
		map.put("gameArea", extendData.getServceId());// 服务器ID
		GameServiceSDK.addPlayerInfo(activity, map, new HuaweiPlayerInfoListener(this));
	}

	@Override
	public String getUserId() {
		// Returns the shared login info, not the playerId stored on this object.
		return CommonBackLoginInfo.getInstance().userId;
	}

	String playerId;
	String displayName;

	// SHA256WithRSA 签名，私钥为 Base64 编码的 PKCS8 格式
	class RsaSigner {
		public String sign(byte[] data, String privateKey) throws Exception {
			byte[] keyBytes = Base64Util.decode(privateKey);
			PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
			PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(keySpec);
			Signature signature = Signature.getInstance("SHA256WithRSA");
			signature.initSign(key);
			signature.update(data);
			return Base64Util.encode(signature.sign());
		}

		public String sign(String content, String privateKey) {
			String result = null;
			if (content != null && privateKey != null) {
				try {
					PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64Util.decode(privateKey));
					PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(keySpec);
					Signature signature = Signature.getInstance("SHA256WithRSA");
					signature.initSign(key);
					signature.update(content.getBytes("utf-8"));
					result = Base64Util.encode(signature.sign());
				} catch (Exception e) {
					// 签名失败时返回 null
				}
			}
			return result;
		}
	}

}
