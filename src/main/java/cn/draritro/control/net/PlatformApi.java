package cn.draritro.control.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.ResultInfo;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.control.ServerUrls;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 平台服务器接口（地址见 ServerUrls）。
 * 返回 {code, msg, data}；ResultInfo 以JSON文本保存 data。
 */
public class PlatformApi {

	public static final String SDK_VERSION = "4.5.1";

	private static PlatformApi instance;

	private final Context context;

	private PlatformApi(Context context) {
		this.context = context;
	}

	/** 首次调用时选择服务器：manifest 开启调试时用测试地址，否则用正式地址 */
	public static synchronized PlatformApi getInstance(Context context) {
		if (instance == null) {
			if (ServerUrls.initUrl == null) {
				if (PhoneInfoUtil.isDebug(context)) {
					ServerUrls.setTestUrls();
				} else {
					ServerUrls.setProductionUrls();
				}
			}
			instance = new PlatformApi(context.getApplicationContext());
		}
		return instance;
	}

	public static PlatformApi isWapProxy(Context context) {
		return getInstance(context);
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = mgr == null ? null : mgr.getActiveNetworkInfo();
		return info != null && info.isConnectedOrConnecting();
	}

	/** 停服公告 {start_time,end_time,content}；失败时为 "" */
	public String fetchConfig() {
		String text = request(ServerUrls.noticeUrl, null);
		return text == null ? "" : text;
	}

	public ResultInfo postUserInfo(HashMap<String, String> info) {
		return call(ServerUrls.initUrl, commonParams(info));
	}

	/** 参数：user_id，data（渠道的会话JSON） */
	public ResultInfo verifyUserLogin(HashMap params) {
		HashMap<String, String> all = commonParams();
		if (params != null) {
			for (Object o : params.entrySet()) {
				Map.Entry e = (Map.Entry) o;
				all.put(String.valueOf(e.getKey()), e.getValue() == null ? "" : String.valueOf(e.getValue()));
			}
		}
		return call(ServerUrls.loginUrl, all);
	}

	public ResultInfo createOrder(CommonSdkChargeInfo info, JSONObject extra) {
		HashMap<String, String> params = commonParams();
		params.put("user_id", str(info.getUid()));
		params.put("guid", str(CommonBackLoginInfo.getInstance().guid));
		params.put("amount", "" + info.getAmount());
		params.put("rate", "" + info.getRate());
		params.put("charge_mount", "" + info.getChargeMount());
		params.put("product_name", str(info.getProductName()));
		params.put("product_id", str(info.getProductId()));
		params.put("des", str(info.getDes()));
		params.put("server_id", str(info.getServerId()));
		params.put("server_name", str(info.getServerName()));
		params.put("role_id", str(info.getRoleId()));
		params.put("role_name", str(info.getRoleName()));
		params.put("role_level", str(info.getRoleLevel()));
		params.put("vip_level", str(info.getVipLevel()));
		params.put("callback_url", str(info.getCallbackURL()));
		params.put("callback_info", str(info.getCallBackInfoCP()));
		if (extra != null) {
			params.put("ext", extra.toString());
		}
		return call(ServerUrls.payUrl, params);
	}

	/** 参数：user_id，amount；返回 data {income_way} */
	public ResultInfo getPayMethod(HashMap<String, String> extra) {
		return call(ServerUrls.incomeWayUrl, commonParams(extra));
	}

	/** 加上 "sign"：排序后的 key=value 与 app key 的 md5 */
	public JSONObject signRequest(JSONObject data) {
		TreeMap<String, String> sorted = new TreeMap<String, String>();
		Iterator<String> keys = data.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			if (!"sign".equals(key)) {
				sorted.put(key, data.optString(key));
			}
		}
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : sorted.entrySet()) {
			sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
		}
		sb.append(PhoneInfoUtil.getAppkey(context));
		try {
			data.put("sign", md5(sb.toString()));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return data;
	}

	public void refreshToken(HashMap<String, String> source) {
		call(ServerUrls.refreshTokenUrl, commonParams(source));
	}

	/** 客户端支付的渠道（YSDK、QQ）的已支付订单 */
	public ResultInfo noticeOrder(String channelId, JSONObject order) {
		HashMap<String, String> params = commonParams();
		params.put("channel", str(channelId));
		params.put("user_id", str(CommonBackLoginInfo.getInstance().userId));
		params.put("data", order == null ? "" : order.toString());
		return call(ServerUrls.payNotifyUrl, params);
	}

	/** 崩溃日志 */
	public ResultInfo reportError(HashMap<String, String> extra) {
		return call(ServerUrls.errorLogUrl, commonParams(extra));
	}

	public ResultInfo reportRoleCreate(CommonSdkExtendData data, HashMap<String, String> extra) {
		return call(ServerUrls.roleAddUrl, roleParams(data, extra));
	}

	public ResultInfo reportRoleLogin(CommonSdkExtendData data, HashMap<String, String> extra) {
		return call(ServerUrls.roleLoginUrl, roleParams(data, extra));
	}

	public ResultInfo reportRoleLevelUpdate(CommonSdkExtendData data, HashMap<String, String> extra) {
		return call(ServerUrls.roleLevelUrl, roleParams(data, extra));
	}

	/** 用户的绑定手机状态（参数：guid）；返回 data {status} */
	public ResultInfo queryOrder(String channelId, HashMap<String, String> extra) {
		HashMap<String, String> params = commonParams(extra);
		params.put("channel", str(channelId));
		return call(ServerUrls.checkBindPhoneUrl, params);
	}

	/** 绑定手机页面的地址，带参数及签名 */
	public String buildEncryptedUrl(String channelId, HashMap<String, String> extra) {
		HashMap<String, String> params = commonParams(extra);
		params.put("channel", str(channelId));
		JSONObject signed = signRequest(new JSONObject(params));
		String url = ServerUrls.bindPhoneUrl;
		return url + (url.indexOf('?') < 0 ? "?" : "&") + encode(signed);
	}

	/** 魅族：由服务器给订单签名；原样返回 {code:200, value:"{sign,sign_type}"} */
	public String verifyRecharge(String orderJson) {
		HashMap<String, String> params = commonParams();
		params.put("data", str(orderJson));
		String text = request(ServerUrls.payUrl.replace("ac=make_order", "ac=sign"), params);
		return text == null ? "{\"code\":-1}" : text;
	}

	private HashMap<String, String> roleParams(CommonSdkExtendData data, HashMap<String, String> extra) {
		HashMap<String, String> params = commonParams();
		CommonBackLoginInfo login = CommonBackLoginInfo.getInstance();
		params.put("user_id", str(login.userId));
		params.put("guid", str(login.guid));
		if (data != null) {
			params.put("role_id", str(data.getRoleId()));
			params.put("role_name", str(data.getRoleName()));
			params.put("role_level", str(data.getRoleLevel()));
			params.put("server_id", str(data.getServceId()));
			params.put("server_name", str(data.getServceName()));
			params.put("user_money", str(data.getUserMoney()));
			params.put("vip_level", str(data.getVipLevel()));
			params.put("role_ctime", str(data.getRoleCTime()));
			params.put("role_level_mtime", str(data.getRoleLevelMTime()));
		}
		if (extra != null) {
			params.putAll(extra);
		}
		return params;
	}

	/** 每次请求都带的参数，加上 extra */
	private HashMap<String, String> commonParams(HashMap<String, String> extra) {
		HashMap<String, String> params = commonParams();
		if (extra != null) {
			for (Map.Entry<String, String> e : extra.entrySet()) {
				params.put(e.getKey(), str(e.getValue())); // 缺少的值传空
			}
		}
		return params;
	}

	private HashMap<String, String> commonParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("game_id", "" + PhoneInfoUtil.getGameId(context));
		params.put("platform_chanle_id", "" + PhoneInfoUtil.getplatformChanleId(context));
		params.put("chanle_id", PhoneInfoUtil.getKKKChanleId(context));
		params.put("sdk_version", SDK_VERSION);
		params.put("package_name", context.getPackageName());
		params.put("imei", PhoneInfoUtil.getImeiCode(context));
		params.put("model", str(Build.MODEL));
		params.put("os_version", str(Build.VERSION.RELEASE));
		params.put("ts", "" + System.currentTimeMillis() / 1000);
		return params;
	}

	/** 提交参数并解析 {code, msg, data} 返回；不会为 null */
	private ResultInfo call(String url, HashMap<String, String> params) {
		ResultInfo result = new ResultInfo();
		String text = request(url, params);
		if (TextUtils.isEmpty(text)) {
			result.code = -1;
			result.msg = "网络连接失败，请稍后重试";
			return result;
		}
		try {
			JSONObject json = new JSONObject(text);
			result.code = json.optInt("code", -1);
			result.msg = json.optString("msg");
			Object data = json.opt("data");
			result.data = data == null || data == JSONObject.NULL ? null : data.toString();
		} catch (JSONException e) {
			result.code = -1;
			result.msg = "服务器数据异常";
		}
		return result;
	}

	/** params 为 null 时 GET，否则表单 POST；返回文本或 null */
	private String request(String url, HashMap<String, String> params) {
		if (TextUtils.isEmpty(url)) {
			return null;
		}
		HttpURLConnection conn = null;
		try {
			Logger.d("request " + url + " " + params);
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			if (params != null) {
				byte[] body = encode(new JSONObject(params)).getBytes("UTF-8");
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = conn.getOutputStream();
				out.write(body);
				out.close();
			}
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				Logger.d("response " + conn.getResponseCode());
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				bytes.write(buf, 0, n);
			}
			in.close();
			String text = bytes.toString("UTF-8");
			Logger.d("response " + text);
			return text;
		} catch (Exception e) {
			Logger.d("request failed: " + e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private static String encode(JSONObject params) {
		StringBuilder sb = new StringBuilder();
		Iterator<String> keys = params.keys();
		try {
			while (keys.hasNext()) {
				String key = keys.next();
				if (sb.length() > 0) {
					sb.append('&');
				}
				sb.append(URLEncoder.encode(key, "UTF-8")).append('=')
						.append(URLEncoder.encode(params.optString(key), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return sb.toString();
	}

	private static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			return "";
		}
	}

	private static String str(String s) {
		return s == null ? "" : s;
	}
}
