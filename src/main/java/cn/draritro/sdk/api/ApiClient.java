/*
 * Builds, encrypts and sends the requests of a game account SDK (init, login, register,
 * verification codes, real-name, charge checks and statistics logs) and fetches red-dot, notice
 * and image resources. Each API call packs its own fields plus the device fields from
 * addCommonParams into a JSON object. It encrypts that object with AesCbcHex under a key derived
 * from the current second, then places it with a route (ct/ac) and the timestamp into a query on
 * apiUrl. Async calls run on ThreadManager and report back through a Handler, while loginSync and
 * the send*Log methods block the caller. initSdk must run first, because it sets the static fromId
 * and gameId that every payload carries.
 */
package cn.draritro.sdk.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.database.SessionDatabase;
import cn.draritro.sdk.download.ThreadManager;
import cn.draritro.sdk.entry.Session;
import cn.draritro.sdk.entry.UserInfo2;
import cn.draritro.sdk.util.AccountManager;
import cn.draritro.sdk.util.AesCbcHex;
import cn.draritro.sdk.util.DeviceInfo;
import cn.draritro.sdk.util.EncoderUtil;
import cn.draritro.sdk.util.Logger2;
import cn.draritro.sdk.util.SdkUtils;
import cn.draritro.sdk.util.SpHelper;
import cn.draritro.sdk.util.StatLogUtil;
import cn.draritro.sdk.util.StorageUtil;
import cn.draritro.sdk.util.StringUtil2;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton holding the Context, the image cache and the float-view flag shared by
 * all requests.
 */
public class ApiClient {

	/**
	 * Used for resources, connectivity, preferences and storage; set once in the constructor.
	 */
	protected Context context;

	private static ApiClient instance;

	/**
	 * Set by initSdk and read by addCommonParams; null until initSdk runs, and org.json's put with
	 * a null value drops the key, so payloads built earlier carry no from_id.
	 */
	protected static String fromId;
	/**
	 * Also selects the entry of the red-dot JSON in checkRedDot; null before initSdk, which makes
	 * that lookup throw.
	 */
	protected static String gameId;

	/** 账号接口地址、红点文件和停服公告文件 */
	public static String apiUrl = "https://sdk.gamesdk.example/";
	public static String redDotUrl = "https://files.example/sdk/red_dot.json";
	public static String noticeUrl = "https://files.example/sdk/notice.json";

	/**
	 * Decoded bitmaps keyed by URL, filled by loadImagePair's workers and read by its handler;
	 * entries are never evicted.
	 */
	Map<String, Bitmap> imageCache = new HashMap<String, Bitmap>();

	/**
	 * Starts true and turns false once the server accepts a float-view log (handleResult type 1);
	 * the value is passed to StatLogUtil.buildLogSummary on the next upload.
	 */
	private boolean floatViewVisible = true;

	protected ApiClient(Context context) {
		this.context = context;
	}

	/**
	 * Works only for a BitmapDrawable; any other Drawable type throws ClassCastException. Used for
	 * the fallback icon in downloadBitmap.
	 */
	private Bitmap drawableToBitmap(Drawable drawable) {
		BitmapDrawable bd = (BitmapDrawable) drawable;
		return bd.getBitmap();
	}

	/**
	 * Created lazily without locking, so the Context of the first caller is kept and later
	 * arguments are ignored.
	 */
	public static ApiClient getInstance(Context context) {
		if (instance == null) {
			instance = new ApiClient(context);
		}
		return instance;
	}

	/**
	 * Builds a client on a pooled, thread-safe connection manager serving http on port 80 and
	 * https on port 443. If any step throws, a plain DefaultHttpClient with the same params is
	 * returned instead, so the result is never null.
	 */
	private static HttpClient createHttpClient(HttpParams params) {
		DefaultHttpClient result = null;
		try {
			// 使用系统信任的证书，并校验主机名
			SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();
			// 设置HTTP协议版本
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			// 设置字符编码为UTF-8
			HttpProtocolParams.setContentCharset(params, "UTF-8");
			// 设置使用HTTP Post时的“Expect: 100-continue”握手，对于HTTP 1.1要设置为true，但有些协议的变种
			// 对http 1.1支持得不好，就要设置为false，这里设为true
			HttpProtocolParams.setUseExpectContinue(params, true);

			// 设置HttpClient支持HTTP和HTTPS两种模式。
			SchemeRegistry schReg = new SchemeRegistry();
			schReg.register(new Scheme("http", PlainSocketFactory
					.getSocketFactory(), 80));
			schReg.register(new Scheme("https", sf, 443));
			// 管理Socket连接池
			ThreadSafeClientConnManager conMgr = new ThreadSafeClientConnManager(
					params, schReg);
			result = new DefaultHttpClient(conMgr, params);
		} catch (Exception e) {
			// 创建失败时，退回默认的httpclient
			result = new DefaultHttpClient(params);
		}

		return result;
	}

	/**
	 * Parses a log-upload reply and, only when its code field is the string "0", clears the
	 * matching local log store: type 1 float-view logs (also clearing floatViewVisible), type 2
	 * register-step logs, type 3 menu logs. An empty reply, bad JSON or a missing code key leaves
	 * the logs in place, so they are sent again next time.
	 */
	private void handleResult(int type, String str) {
		if (!TextUtils.isEmpty(str)) {

			try {
				Logger2.log(str, "sendLog");
				JSONObject result = new JSONObject(str);
				String code = result.getString("code");
				if ("0".equals(code)) {
					if (type == 1) {
						StatLogUtil.resetLogs(context);
						floatViewVisible = false;
					} else if (type == 2) {
						StatLogUtil.resetLog2(context);
					} else if (type == 3) {
						StatLogUtil.resetMenuLogs(context);
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Writes the session to two account files on external storage through AccountManager. When
	 * storage is not mounted nothing is written here, and saveSessionAsync still stores the
	 * session in SessionDatabase.
	 */
	private void saveSession(int type, Session sess) {
		String SDPath = Environment.getExternalStorageState();
		if (SDPath.equals(Environment.MEDIA_MOUNTED)) {
			AccountManager.getInstance(Environment.getExternalStorageDirectory()
					+ File.separator + context.getPackageName() + File.separator
					+ "kkk_user_info.properties").saveAccount(
					type, sess, context);
			AccountManager accountManager2 = AccountManager.getInstance(
					Environment.getExternalStorageDirectory()
					+ "/Android/data/3kwan/USER.DAT");
			accountManager2.saveAccount(type, sess, context);
		}

	}

	/**
	 * 判断网络是否可用
	 */
	public static boolean isNetworkAvailable(Context context) {
		// True when a network is connected or still connecting, false when there is no active
		// network.
		ConnectivityManager mgr = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE));
		NetworkInfo networkInfo = mgr.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnectedOrConnecting();
	}

	/**
	 * Returns the network's extra info (for mobile links usually the APN name) or, when that is
	 * empty, the type name; null means no active network, which newHttpClient treats as offline.
	 */
	public static String getNetworkType(Context context) {
		ConnectivityManager mgr = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE));
		NetworkInfo networkInfo = mgr.getActiveNetworkInfo();
		if (networkInfo == null)
			return null;
		String netType = networkInfo.getExtraInfo();
		if (netType == null || netType.length() <= 0)
			netType = networkInfo.getTypeName();
		return netType;
	}

	/**
	 * Adds versionCode and versionName of another installed package to the outer query. When that
	 * package is absent or its name is empty, the defaults "1" and "1.0" are used; index 0 of the
	 * returned array is read as the name and index 1 as the code.
	 */
	private void putVersionInfo(HashMap<String, String> params) {
		boolean isWidgetInstalled = SdkUtils.isPackageInstalled(context,
				"cn.kkk5.charge.widget");
		if (!isWidgetInstalled) {
			params.put("versionCode", "1");
			params.put("versionName", "1.0");
		} else {
			String versionInfo[] = SdkUtils.getVersionInfo(context,
					"cn.kkk5.charge.widget");
			if (versionInfo == null || TextUtils.isEmpty(versionInfo[0])) {
				params.put("versionCode", "1");
				params.put("versionName", "1.0");
			} else {
				params.put("versionName", versionInfo[0]);
				params.put("versionCode", versionInfo[1]);
			}
		}
	}

	/**
	 * Returns a device field and caches it encrypted in SpHelper so later calls skip the lookup.
	 * "device" is checked first in the StorageUtil copy, then in SpHelper, and a freshly computed
	 * hash is written to both stores. An unknown key yields null, and that null is then stored.
	 */
	private String getDeviceParam(String key) {
		String value = null;
		if (key.equals("device")) {
			value = StorageUtil.readUtma(context);
			if (!TextUtils.isEmpty(value))
				return value;
		}

		// An empty stored value counts as missing, so a lookup that returned empty is tried again
		// on the next call.
		value = SpHelper.getDecryptedString(context, key);
		if (TextUtils.isEmpty(value)) {
			if (key.equals("imei")) {

				value = DeviceInfo.getDeviceId(context);

			} else if (key.equals("mac")) {

				value = DeviceInfo.getMacAddress(context);

			} else if (key.equals("device")) {

				value = DeviceInfo.getDeviceHash(context);
				StorageUtil.saveUtma(context, value);
			} else if (key.equals("screen")) {

				value = DeviceInfo.getScreenResolution(context);
			} else if (key.equals("model")) {
				value = DeviceInfo.getModel();
				// Models longer than 20 characters keep only their first 19, so a 25-character
				// model string is sent as 19 characters.
				if (value != null && value.length() > 20)
					value = value.substring(0, 19);
			}
			// Freshly computed values are cached too, so the same identifiers go out with every
			// later request.
			SpHelper.putEncryptedString(context, key, value);
		}

		return value;

	}

	/**
	 * Returns null when getNetworkType reports no active network; otherwise a new client tuned to
	 * the link. WAP links get 15 s connect and read timeouts, a 100 KB socket buffer, redirects
	 * and a default proxy route; other links get 10 s timeouts.
	 */
	private static HttpClient newHttpClient(Context context) {
		HttpClient client = null;
		// 没有网络时不能访问
		if (ApiClient.getNetworkType(context) == null)
			return client; // null
		// isWapNetwork reads the active NetworkInfo without a null check, so it relies on the
		// offline check just above.
		if (isWapNetwork(context)) {
			HttpParams params = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(params, 15000);
			HttpConnectionParams.setSoTimeout(params, 15000);
			HttpConnectionParams.setSocketBufferSize(params, 1024 * 100);
			HttpClientParams.setRedirecting(params, true);
			HttpHost proxy = new HttpHost("", 80);
			params.setParameter("http.route.default-proxy", proxy);

			client = createHttpClient(params);
		} else {
			BasicHttpParams params=new BasicHttpParams();
			//设置连接超时和 Socket 超时  
	        HttpConnectionParams.setConnectionTimeout(params, 10000);  
	        HttpConnectionParams.setSoTimeout(params, 10000);  
	        
			client = createHttpClient(params);
		}

		return client;
	}

	/**
	 * True only when the active network's extra info matches one of three WAP APN names, ignoring
	 * case. Callers must first confirm that an active network exists.
	 */
	private static boolean isWapNetwork(Context context) {
		ConnectivityManager mgr = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE));
		NetworkInfo networkInfo = mgr.getActiveNetworkInfo();
		String extra = networkInfo.getExtraInfo();
		if (extra != null)
			return "cmwap".equalsIgnoreCase(extra)
					|| "3gwap".equalsIgnoreCase(extra)
					|| "uniwap".equalsIgnoreCase(extra);
		return false;
	}

	/**
	 * Fetches an image with up to two GET attempts and no pause between them; a non-200 status or
	 * an I/O failure moves on to the next try. When offline or after both attempts fail, the app's
	 * pay_icon drawable is returned instead. A 200 reply whose body does not decode returns null.
	 */
	public Bitmap downloadBitmap(String urlString) {
		Bitmap b = null;

		// 没有网络时不能访问
		HttpClient client = newHttpClient(context);
		if (client == null) {
			Drawable draw = context.getResources().getDrawable(
					context.getResources().getIdentifier("pay_icon", "drawable",
							context.getPackageName()));
			b = drawableToBitmap(draw);
			return b;
		}

		int nTry = 0;
		HttpGet get = new HttpGet(urlString);
		while (nTry < 2) {
			try {
				HttpResponse httpResponse = client.execute(get);
				int status = httpResponse.getStatusLine().getStatusCode();
				Logger2.log("status == " + status);
				if (status == 200) {
					InputStream is = httpResponse.getEntity().getContent();// 得到response返回的信息
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inPreferredConfig = Bitmap.Config.RGB_565;
					// inSampleSize 2 halves each dimension and RGB_565 uses 2 bytes per pixel, so
					// a 400x200 image decodes to 200x100, about 40 KB.
					options.inSampleSize = 2;
					b = BitmapFactory.decodeStream(is, null, options);// 将返回的数据流解码为bitmap
					is.close();// 关闭is
					return b;
				}
			} catch (ClientProtocolException e) {
				Logger2.log(e.getMessage());
			} catch (IOException e) {
				Logger2.log(e.getMessage());
			}
			nTry++;
		}

		if (b == null) {
			Drawable draw = context.getResources().getDrawable(
					context.getResources().getIdentifier("pay_icon", "drawable",
							context.getPackageName()));
			b = drawableToBitmap(draw);
		}

		return b;
	}

	/**
	 * Blocking form of loginRequest with the same payload. It posts on the calling thread, so it
	 * must not run on the main thread, and returns the raw reply: "" when offline or after failed
	 * attempts, or null if building the JSON throws.
	 */
	public String loginSync(int mode, String phone, String password,
			String code_phone, String code, String code_sign, String code_timeout) {
		String result = null;
		try {
			JSONObject params = new JSONObject();
			// The timestamp is in whole seconds, e.g. currentTimeMillis 1234567 gives ts "1234".
			// The server needs this same ts to rebuild signKey, just as decryptResponse uses the
			// ts of a reply.
			String timestamp = System.currentTimeMillis() / 1000 + "";
			String checkCode = EncoderUtil.encodeByMD5(timestamp);
			// The MD5 of the timestamp, concatenated with itself, is reduced by sampleString to
			// the AES key; every request in this class derives its key the same way.
			String signKey = StringUtil2.sampleString(checkCode + checkCode);
			params.put("mode", mode);
			// Mode 0 sends account and password; any other mode sends the phone with the
			// verification code, its sign and timeout.
			if (mode == 0) {
				params.put("account", phone);
				params.put("password", password);
			} else {
				params.put("account", code_phone);
				params.put("code", code);
				params.put("code_sign", code_sign);
				params.put("code_timeout", code_timeout);
			}
			// Echoes the server's init configuration back only after initSdk has produced a
			// result.
			if(KkkService.initResult!=null){
				params.put("phone_login_cfg", KkkService.initResult.getPhoneLoginCfg());
				params.put("reg_auto_passwd_cfg", KkkService.initResult.getRegAutoPasswdCfg());
				params.put("reg_ui_cfg", KkkService.initResult.getRegUiCfg());
			}
			addCommonParams(params);
			HashMap<String, String> reqParams = new HashMap<String, String>();
			reqParams.put("ct", "user");
			reqParams.put("ac", "login");
			reqParams.put("p", AesCbcHex.encrypt(params.toString(), signKey));
			reqParams.put("ts", timestamp);
			String requestUrl = buildQuery(reqParams);
			Logger2.log("login url: " + requestUrl);
			InputStream is = httpPost(requestUrl, null);
			result = readStream(is);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;

	}

	/**
	 * Reads the whole body with the platform default charset and joins lines without their line
	 * breaks, so "a\nb" becomes "ab". Returns "" for a null stream or a read error, and closes the
	 * stream in every case.
	 */
	protected String readStream(InputStream is) {
		if (is == null)
			return "";
		StringBuilder builder = new StringBuilder();
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(is));
			String line;
			while ((line = reader.readLine()) != null)
				builder.append(line);
		} catch (Exception e) {
			return "";
		} finally {
			if (reader != null)
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			if (is != null)
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}

		return builder.toString();
	}

	/**
	 * Blocking password login through loginSync in mode 0, where the code arguments are not sent.
	 */
	public String loginByPasswordSync(String phone, String password) {
		return loginSync(0, phone, password, "", "", "",
				"");
	}

	/**
	 * Appends each entry to apiUrl as key=value, with "?" before the first and "&" before the
	 * rest. Values are not URL-encoded, and their order follows HashMap iteration, so it is
	 * unspecified; null or empty values become empty. A null map returns apiUrl alone.
	 */
	protected String buildQuery(HashMap<String, String> params) {
		String result = apiUrl;
		if (params == null)
			return result;

		StringBuffer param = null;
		for (String key : params.keySet()) {
			String value = params.get(key);
			value = TextUtils.isEmpty(value) ? "" : value;
			if (param == null) {
				param = new StringBuffer();
				param.append("?");
			} else {
				param.append("&");
			}
			param.append(key).append("=").append(value);
		}

		return result + param.toString();

	}

	/**
	 * Uploads the menu statistics summary synchronously with GET, on the calling thread. When the
	 * server answers code "0", handleResult clears the menu logs; nothing is sent when the summary
	 * is empty.
	 */
	public void sendMenuLog() {
		try {
			JSONObject params = new JSONObject();
			String timestamp = System.currentTimeMillis() / 1000 + "";
			String checkCode = EncoderUtil.encodeByMD5(timestamp);
			String signKey = StringUtil2.sampleString(checkCode + checkCode);
			// user_id is the current session's id, or 0 before any login.
			params.put("user_id",
					KkkService.mSession != null ? KkkService.mSession.sessionId
							: 0);
			Logger2.log("send menu log request", "sendLog");
			String user_log = StatLogUtil.buildMenuLogSummary(context);
			params.put("statistics", user_log);
			if (!TextUtils.isEmpty(user_log)) {
				addCommonParams(params);
				HashMap<String, String> reqParams = new HashMap<String, String>();
				reqParams.put("ct", "log");
				reqParams.put("ac", "menu_log");
				reqParams.put("p",
						AesCbcHex.encrypt(params.toString(), signKey));
				reqParams.put("ts", timestamp);
				String requestUrl = buildQueryParams(reqParams);
				Logger2.log("send menu log url: " + requestUrl, "sendLog");
				InputStream is = httpGet(requestUrl);
				String result = readStream(is);
				handleResult(3, result);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Sends user_id and charge_money to the charge_check route asynchronously; the raw reply, or
	 * "" on failure, reaches callback through requestAsync.
	 */
	public void checkCharge(int money, int userId, ApiCallback2 callback) {
		try {
			JSONObject params = new JSONObject();
			String timestamp = System.currentTimeMillis() / 1000 + "";
			String checkCode = EncoderUtil.encodeByMD5(timestamp);
			String signKey = StringUtil2.sampleString(checkCode + checkCode);
			params.put("user_id", userId);
			params.put("charge_money", money);
			addCommonParams(params);
			HashMap<String, String> reqParams = new HashMap<String, String>();
			reqParams.put("ct", "user");
			reqParams.put("ac", "charge_check");
			reqParams.put("p", AesCbcHex.encrypt(params.toString(), signKey));
			reqParams.put("ts", timestamp);
			String requestUrl = buildQuery(reqParams);
			Logger2.log("charge_check url: " + requestUrl);
			requestAsync(requestUrl, null, callback);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Submits a real name and ID number for userId asynchronously; mode is sent as pos.
	 */
	public void submitRealName(int mode, int userId, String realName,
			String idNumber, ApiCallback2 callback) {
		try {
			JSONObject params = new JSONObject();
			String timestamp = System.currentTimeMillis() / 1000 + "";
			String checkCode = EncoderUtil.encodeByMD5(timestamp);
			String signKey = StringUtil2.sampleString(checkCode + checkCode);
			params.put("user_id", userId);
			params.put("real_name", realName);
			params.put("id_number", idNumber);
			params.put("pos", mode);
			addCommonParams(params);
			Logger2.log("add real name params: " + params.toString());
			HashMap<String, String> reqParams = new HashMap<String, String>();
			reqParams.put("ct", "user");
			reqParams.put("ac", "real_name");
			reqParams.put("p", AesCbcHex.encrypt(params.toString(), signKey));
			reqParams.put("ts", timestamp);
			String requestUrl = buildQuery(reqParams);
			Logger2.log("add real name url: " + requestUrl);
			requestAsync(requestUrl, null, callback);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Persists the session off the calling thread: first to the external account files through
	 * saveSession, then to SessionDatabase. The database write happens even when external storage
	 * is not mounted.
	 */
	public void saveSessionAsync(final int type, final Session sess) {
		ThreadManager.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				SessionDatabase db = SessionDatabase.getInstance(context);
				saveSession(type, sess);
				db.saveSession(sess);
			}
		});
	}

	/**
	 * Fire-and-forget notice log: requestAsync gets no callback, so the reply is dropped and no
	 * local log is cleared. productId is sent as notice_id.
	 */
	public void sendNoticeLog(int tType, String productId, int userId) {
		try {
			JSONObject params = new JSONObject();
			String timestamp = System.currentTimeMillis() / 1000 + "";
			String checkCode = EncoderUtil.encodeByMD5(timestamp);
			String signKey = StringUtil2.sampleString(checkCode + checkCode);
			Logger2.log("send notice log request", "sendLog");
			params.put("user_id", userId);
			params.put("notice_id", productId);
			params.put("type", tType);
			addCommonParams(params);
			Logger2.log("send notice log params: " + params.toString(), "sendLog");
			HashMap<String, String> reqParams = new HashMap<String, String>();
			reqParams.put("ct", "log");
			reqParams.put("ac", "notice_log");
			reqParams.put("p", AesCbcHex.encrypt(params.toString(), signKey));
			reqParams.put("ts", timestamp);
			String requestUrl = buildQueryParams(reqParams);
			Logger2.log("send notice log url: " + requestUrl, "sendLog");
			requestAsync(requestUrl, null, null);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Requests a verification code for phone; only ct is set, with no ac, and mode is sent as pos.
	 */
	public void sendVerifyCode(int mode, String phone, ApiCallback2 callback) {
		try {
			JSONObject params = new JSONObject();
			String timestamp = System.currentTimeMillis() / 1000 + "";
			String checkCode = EncoderUtil.encodeByMD5(timestamp);
			String signKey = StringUtil2.sampleString(checkCode + checkCode);
			params.put("phone", phone);
			params.put("pos", mode);
			addCommonParams(params);
			Logger2.log("send code params: " + params.toString());
			HashMap<String, String> reqParams = new HashMap<String, String>();
			reqParams.put("ct", "send_code");
			reqParams.put("p", AesCbcHex.encrypt(params.toString(), signKey));
			reqParams.put("ts", timestamp);
			String requestUrl = buildQuery(reqParams);
			Logger2.log("send code url: " + requestUrl);
			requestAsync(requestUrl, null, callback);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Asynchronous login with the same payload as loginSync; the raw reply, or "" on failure, goes
	 * to callback.
	 */
	public void loginRequest(int mode, String phone, String password,
			String code_phone, String code, String code_sign, String code_timeout,
			ApiCallback2 callback) {

		try {
			JSONObject params = new JSONObject();
			String timestamp = System.currentTimeMillis() / 1000 + "";
			String checkCode = EncoderUtil.encodeByMD5(timestamp);
			String signKey = StringUtil2.sampleString(checkCode + checkCode);
			params.put("mode", mode);
			if (mode == 0) {
				params.put("account", phone);
				params.put("password", password);
			} else {
				params.put("account", code_phone);
				params.put("code", code);
				params.put("code_sign", code_sign);
				params.put("code_timeout", code_timeout);
			}
			if(KkkService.initResult!=null){
				params.put("phone_login_cfg", KkkService.initResult.getPhoneLoginCfg());
				params.put("reg_auto_passwd_cfg", KkkService.initResult.getRegAutoPasswdCfg());
				params.put("reg_ui_cfg", KkkService.initResult.getRegUiCfg());
			}
			addCommonParams(params);
			HashMap<String, String> reqParams = new HashMap<String, String>();
			reqParams.put("ct", "user");
			reqParams.put("ac", "login");
			reqParams.put("p", AesCbcHex.encrypt(params.toString(), signKey));
			reqParams.put("ts", timestamp);
			String requestUrl = buildQuery(reqParams);
			Logger2.log("login url: " + requestUrl);
			requestAsync(requestUrl, null, callback);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Asynchronous registration. Mode 0 sends account and password, any other mode sends phone
	 * with the code fields, and real_name and id_number are added only when show_real_name is
	 * true.
	 */
	public void registerRequest(int mode, String account, String password,
			String phone, String code, String code_sign, String code_timeout,
			boolean show_real_name, String real_name, String id_number,
			ApiCallback2 callback) {
		try {
			JSONObject params = new JSONObject();
			String timestamp = System.currentTimeMillis() / 1000 + "";
			String checkCode = EncoderUtil.encodeByMD5(timestamp);
			String signKey = StringUtil2.sampleString(checkCode + checkCode);
			params.put("mode", mode);
			if (mode == 0) {
				params.put("account", account);
				params.put("password", password);
			} else {
				params.put("account", phone);
				params.put("code", code);
				params.put("code_sign", code_sign);
				params.put("code_timeout", code_timeout);
			}
			if (show_real_name) {
				params.put("real_name", real_name);
				params.put("id_number", id_number);
			}
			if(KkkService.initResult!=null){
				params.put("phone_login_cfg", KkkService.initResult.getPhoneLoginCfg());
				params.put("reg_auto_passwd_cfg", KkkService.initResult.getRegAutoPasswdCfg());
				params.put("reg_ui_cfg", KkkService.initResult.getRegUiCfg());
			}
			addCommonParams(params);
			HashMap<String, String> reqParams = new HashMap<String, String>();
			reqParams.put("ct", "user");
			reqParams.put("ac", "register");
			reqParams.put("p", AesCbcHex.encrypt(params.toString(), signKey));
			reqParams.put("ts", timestamp);
			String requestUrl = buildQuery(reqParams);
			Logger2.log("register url: " + requestUrl);
			requestAsync(requestUrl, null, callback);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Downloads the red-dot JSON on a worker and evaluates it on the main thread. The entry under
	 * gameId holds tweet and package times, each flagged as new when larger than the value stored
	 * for the current user (key prefix userName_, or none before login), and the stored value is
	 * raised to match. E.g. server tweet 500 against stored 400 gives tweet true and stores 500,
	 * so a second call gives false.
	 */
	public void checkRedDot(final Context context, final RedDotCallBack callback) {
		final Handler handler = new Handler(Looper.getMainLooper()) {
			public void handleMessage(android.os.Message msg) {
				super.handleMessage(msg);
				String result = (String) msg.obj;
				if (callback != null) {
					// Empty means the download failed or the body was empty.
					if (TextUtils.isEmpty(result)) {
						callback.onResult(false, false);
					} else {
						boolean tweet = false;
						boolean pkg = false;
						try {
							JSONObject game = new JSONObject(result)
									.getJSONObject(gameId);
							String preffix = "";
							if (KkkService.mSession != null) {
								preffix = KkkService.mSession.userName + "_";
							}
							// Both times are read before any comparison, so a missing key throws
							// before anything is stored and the callback still gets (false,
							// false).
							long lastTweetTime = game.getLong("tweet");
							long lastPackageTime = game.getLong("package");
							long lastTweetTime2 = SpHelper.getLong(context,
									preffix + "tweet_time");
							long lastPackageTime2 = SpHelper.getLong(context,
									preffix + "package_time");
							if (lastTweetTime > lastTweetTime2) {
								tweet = true;
								SpHelper.putLong(context, preffix + "tweet_time",
										lastTweetTime);
							}
							if (lastPackageTime > lastPackageTime2) {
								pkg = true;
								SpHelper.putLong(context,
										preffix + "package_time",
										lastPackageTime);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}

						callback.onResult(tweet, pkg);
					}
				}
			};
		};

		ThreadManager.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				if (Looper.myLooper() == null)
					Looper.prepare();
				String redDotUrl = ApiClient.redDotUrl;
				Logger2.log(redDotUrl);
				String result = readStream(httpGet(redDotUrl));
				if (TextUtils.isEmpty(result))
					result = "";

				Logger2.log("red dot update response result:" + result);
				Message msg = new Message();
				msg.obj = result;
				handler.sendMessage(msg);
				Looper.myLooper().quit();
				Looper.loop();
			}
		});

	}

	/**
	 * Downloads the notice file and passes its raw body, or "" on any failure, to callback on the
	 * main thread; parsing is left to the callback.
	 */
	public void fetchDownTimeNotice(final ApiCallback2 callback) {
		final Handler handler = new Handler(Looper.getMainLooper()) {
			public void handleMessage(android.os.Message msg) {
				super.handleMessage(msg);
				String result = (String) msg.obj;
				if (callback != null) {

					callback.onResult(result);
				}
			}
		};

		ThreadManager.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				if (Looper.myLooper() == null)
					Looper.prepare();
				Logger2.log("down time notice url:" + noticeUrl);
				String result = readStream(httpGet(noticeUrl));
				if (TextUtils.isEmpty(result))
					result = "";

				Logger2.log("down time notice response result:" + result);
				Message msg = new Message();
				msg.obj = result;
				handler.sendMessage(msg);
				Looper.myLooper().quit();
				Looper.loop();
			}
		});

	}

	/**
	 * Rebuilds a Session from a user-info string, makes it KkkService.mSession at once, and saves
	 * it asynchronously. A null str does nothing.
	 */
	public void restoreSession(String tmpPhone, int type, String str) {
		if (str != null) {
			UserInfo2 userInfo = UserInfo2.parse(str);
			Session session = new Session();
			session.mobile = userInfo.getPhone();
			session.sessionId = userInfo.getUserId();
			session.sign = userInfo.getSign();
			session.timestamp = userInfo.getTimestamp();
			session.oldId = userInfo.getOldId();
			session.userName = userInfo.getName();
			session.password = userInfo.getPassword();
			session.chargeLimit = userInfo.getChargeLimit();
			session.realNameStatus = userInfo.getRealNameStatus();
			session.loginRealNameCfg = userInfo.getLoginRealNameCfg();
			session.chargeLimitViewCfg = userInfo.getChargeLimitViewCfg();
			session.phoneBindCfg = userInfo.getRiskMode();
			session.phoneBindPromptTimes = userInfo.getRiskShowType();
			session.gmUrl = userInfo.getGmUrl();
			session.realNameUrl = userInfo.getRealNameUrl();
			session.age = userInfo.getAge();
			// Type 6 marks the session for auto login.
			if (type == 6) {
				session.autoLogin = 1;
			}
			int loginType = type;
			// When tmpPhone equals the session's phone the session is saved with type 2. autoLogin
			// still follows the original type, so type 6 with a matching phone gives autoLogin 1
			// and save type 2.
			if (!TextUtils.isEmpty(tmpPhone)
					&& tmpPhone.equals(session.mobile)) {
				loginType = 2;
			}
			KkkService.mSession = session;
			saveSessionAsync(loginType, session);

		}
	}

	/**
	 * Delegates to ImageLoader; an empty URL leaves the view unchanged.
	 */
	public void loadImage(String url, ImageView view) {
		if (!TextUtils.isEmpty(url))
			ImageLoader.displayImage(context, url, view);
	}

	/**
	 * Loads a normal and a pressed image in two parallel workers and, once both are present, sets
	 * on imageView a selector drawable built by SdkUtils. The Handler is created without a Looper
	 * argument, so this must be called on a thread that has one, usually the main thread. Nothing
	 * happens if either URL is empty.
	 */
	public void loadImagePair(final String defaultUrl, final String clickUrl,
			final ImageView imageView) {

		if (TextUtils.isEmpty(defaultUrl))
			return;

		if (TextUtils.isEmpty(clickUrl))
			return;

		final Handler handler = new Handler() {

			// Kept across messages so that whichever image arrives second completes the pair.
			Bitmap defaultBitmap;
			Bitmap clickBitmap;

			public void handleMessage(Message msg) {
				// Codes 1 and 3 carry a downloaded bitmap in the Bundle; codes 2 and 4 carry only
				// the URL, and the bitmap is taken from imageCache on this thread.
				if (msg.what == 1) {
					defaultBitmap = msg.getData().getParcelable("defaultBitmap");
				} else if (msg.what == 2) {
					String url = msg.getData().getString("defaultUrl");
					if (imageCache.containsKey(url))
						defaultBitmap = imageCache.get(url);
				} else if (msg.what == 3) {
					clickBitmap = msg.getData().getParcelable("clickBitmap");
				} else if (msg.what == 4) {
					String url = msg.getData().getString("clickUrl");
					if (imageCache.containsKey(url))
						clickBitmap = imageCache.get(url);
				}

				if (defaultBitmap != null && clickBitmap != null) {
					((ImageView) msg.obj).setImageDrawable(SdkUtils
							.createSelectorDrawable(context, defaultBitmap,
									clickBitmap));
				}

			};
		};

		ThreadManager.getInstance().execute(new Runnable() {

			@Override
			public void run() {
				if (Looper.myLooper() == null)
					Looper.prepare();
				Bitmap bitmap = null;
				Message msg = new Message();
				Bundle data = new Bundle();
				data.putString("defaultUrl", defaultUrl);

				// A cache hit sends code 2; otherwise the image is downloaded and code 1 carries
				// it.
				if (imageCache != null && imageCache.containsKey(defaultUrl)) {
					bitmap = imageCache.get(defaultUrl);
					msg.what = 2;
				}

				if (bitmap == null) {
					bitmap = downloadBitmap(defaultUrl);
					msg.what = 1;
					data.putParcelable("defaultBitmap", bitmap);
					// After a network failure downloadBitmap returns the placeholder, so the
					// placeholder is cached under this URL and reused on later calls.
					imageCache.put(defaultUrl, bitmap);
				}

				if (bitmap != null) {
					msg.setData(data);
					msg.obj = imageView;
					handler.sendMessage(msg);
				}
				Looper.myLooper().quit();
				Looper.loop();
			}
		});

		ThreadManager.getInstance().execute(new Runnable() {

			@Override
			public void run() {
				if (Looper.myLooper() == null)
					Looper.prepare();
				Bitmap bitmap = null;
				Message msg = new Message();
				Bundle data = new Bundle();
				data.putString("clickUrl", clickUrl);
				if (imageCache != null && imageCache.containsKey(clickUrl)) {
					bitmap = imageCache.get(clickUrl);
					msg.what = 4;
				}

				if (bitmap == null) {
					// Same cache-or-download steps as the default image, using codes 4 and 3.
					bitmap = downloadBitmap(clickUrl);
					msg.what = 3;
					data.putParcelable("clickBitmap", bitmap);
					imageCache.put(clickUrl, bitmap);
				}

				if (bitmap != null) {
					msg.setData(data);
					msg.obj = imageView;
					handler.sendMessage(msg);
				}

				Looper.myLooper().quit();
				Looper.loop();
			}
		});
	}

	/**
	 * Must run before every other request, since it sets fromId and gameId, which addCommonParams
	 * and checkRedDot read. The version info from putVersionInfo goes into the clear query next to
	 * p, not into the encrypted payload.
	 */
	public void initSdk(String paramFromId, String paramGameId,
			ApiCallback2 callback) {
		fromId = paramFromId;
		gameId = paramGameId;
		JSONObject params = new JSONObject();
		String timestamp = System.currentTimeMillis() / 1000 + "";
		String checkCode = EncoderUtil.encodeByMD5(timestamp);
		String signKey = StringUtil2.sampleString(checkCode + checkCode);
		// Runs after fromId and gameId are set, so the init payload already carries them.
		addCommonParams(params);
		Logger2.log("init params: " + params.toString());
		HashMap<String, String> reqParams = new HashMap<String, String>();
		reqParams.put("ct", "init");
		reqParams.put("p", AesCbcHex.encrypt(params.toString(), signKey));
		reqParams.put("ts", timestamp);
		putVersionInfo(reqParams);
		String requestUrl = buildQuery(reqParams);
		Logger2.log("init url: " + requestUrl);
		requestAsync(requestUrl, null, callback);
	}

	/**
	 * Code registration: mode 1 with empty account and password and no real-name fields.
	 */
	public void registerByCode(String codePhone, String code, String codeSign,
			String codeTimeout, ApiCallback2 callback) {
		registerRequest(1, "", "", codePhone, code, codeSign, codeTimeout,
				false, "", "", callback);

	}

	/**
	 * Code registration in mode 1 that also sends real_name and id_number.
	 */
	public void registerByCodeWithRealName(String codePhone, String code,
			String codeSign, String codeTimeout, String realName,
			String idNumber, ApiCallback2 callback) {
		registerRequest(1, "", "", codePhone, code, codeSign, codeTimeout,
				true, realName, idNumber, callback);
	}

	/**
	 * Adds identifiers, device fields and environment flags to params. The five device fields go
	 * through getDeviceParam, so the first request may compute and store them, and simulator and
	 * isroot are sent as 1 or 0. A JSONException stops the remaining fields from being added and
	 * is not thrown on.
	 */
	public void addCommonParams(JSONObject params) {
		try {
			params.put("from_id", fromId);
			params.put("game_id", gameId);
			params.put("imei", getDeviceParam("imei"));
			params.put("mac", getDeviceParam("mac"));
			params.put("device", getDeviceParam("device"));
			params.put("screen", getDeviceParam("screen"));
			params.put("model", getDeviceParam("model"));
			params.put("platform", "2");
			params.put("system", DeviceInfo.getOsVersion());
			params.put("system_language", Locale.getDefault().getLanguage());
			params.put("net", DeviceInfo.getNetworkType(context));
			params.put("operator", DeviceInfo.getSimOperator(context));
			params.put("location", DeviceInfo.getLocationString(context));
			params.put("game_version", DeviceInfo.getOsVersion());
			params.put("version", "4.2");
			params.put("simulator", SdkUtils.isAbnormalEnvironment(context)?1:0);
			params.put("isroot", SdkUtils.isRooted()?1:0);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * GET that returns the body stream of the first 200 reply, or null when offline, when no
	 * client is built, or after two failed attempts. Every failed attempt, the last included, is
	 * followed by a 2 s sleep, so a full failure blocks about 4 s plus timeouts. The caller must
	 * close the stream, as readStream does.
	 */
	protected InputStream httpGet(String urlString) {
		InputStream is = null;
		// 没有网络时不能访问
		if (!isNetworkAvailable(context))
			Logger2.log("");

		else {
			HttpClient client = newHttpClient(context);
			if (client != null) {
				int nTry = 0;
				HttpGet httpGet = new HttpGet(urlString);
				httpGet.setHeader("content-type", "application/json");
				while (nTry < 2) {
					try {
						HttpResponse httpResponse = client.execute(httpGet);
						int status = httpResponse.getStatusLine()
								.getStatusCode();
						Logger2.log("status == " + status);
						// Any status other than 200 counts as a failed attempt and is retried.
						if (status == 200) {
							is = httpResponse.getEntity().getContent();// 得到response返回的信息
							break;
						}

					} catch (ClientProtocolException e) {
						Logger2.log(e.getMessage());
					} catch (IOException e) {
						Logger2.log(e.getMessage());
					}
					nTry++;
					try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
					}
				}
			}
		}

		return is;
	}

	/**
	 * POST with the same retry and null rules as httpGet. A non-null body is sent as bytes in the
	 * platform default charset; requestAsync passes its postData here, which every caller in this
	 * class leaves null, so the data travels only in the URL.
	 */
	protected InputStream httpPost(String urlString, String body) {
		InputStream is = null;
		// /没有网络时不能访问 不能请求时 返回空
		if (!isNetworkAvailable(context)) {
			Logger2.log("");
		} else {

			HttpClient client = newHttpClient(context);
			if (client != null) {
				int nTry = 0;
				HttpPost httpPost = new HttpPost(urlString);
				httpPost.setHeader("content-type", "text/html");
				if (body != null) {
					try {
						ByteArrayEntity httpEntity = new ByteArrayEntity(
								body.getBytes());
						httpPost.setEntity(httpEntity);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				while (nTry < 2) {
					try {
						HttpResponse httpResponse = client.execute(httpPost);
						int status = httpResponse.getStatusLine()
								.getStatusCode();
						Logger2.log("status == " + status);
						if (status == 200) {
							is = httpResponse.getEntity().getContent();// 得到response返回的信息
							break;
						}

					} catch (ClientProtocolException e) {
						Logger2.log(e.getMessage());
					} catch (IOException e) {
						Logger2.log(e.getMessage());
					}
					nTry++;
					try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
					}
				}
			}
		}

		return is;
	}

	/**
	 * Builds the URL the same way as buildQuery; the log senders use this one.
	 */
	protected String buildQueryParams(HashMap<String, String> params) {
		String result = apiUrl;
		if (params == null)
			return result;

		StringBuffer param = null;
		for (String key : params.keySet()) {
			String value = params.get(key);
			value = TextUtils.isEmpty(value) ? "" : value;
			if (param == null) {
				param = new StringBuffer();
				param.append("?");
			} else {
				param.append("&");
			}
			param.append(key).append("=").append(value);
		}

		return result + param.toString();

	}

	/**
	 * Uploads float-view statistics synchronously, passing floatViewVisible to the summary
	 * builder. A code "0" reply clears those logs and sets floatViewVisible to false. Nothing is
	 * sent when the summary is empty, and since ac is empty the URL carries "ac=".
	 */
	public void sendFloatViewLog() {
		try {
			JSONObject params = new JSONObject();
			String timestamp = System.currentTimeMillis() / 1000 + "";
			String checkCode = EncoderUtil.encodeByMD5(timestamp);
			String signKey = StringUtil2.sampleString(checkCode + checkCode);
			params.put("user_id",
					KkkService.mSession != null ? KkkService.mSession.sessionId
							: 0);
			Logger2.log("send float view log request", "sendLog");
			String user_log = StatLogUtil.buildLogSummary(floatViewVisible,
					context);
			if (!TextUtils.isEmpty(user_log)) {
				params.put("statistics", user_log);

				addCommonParams(params);

				Logger2.log("send float view log params: " + params.toString(),
						"sendLog");
				HashMap<String, String> reqParams = new HashMap<String, String>();
				reqParams.put("ct", "log");
				reqParams.put("ac", "");
				reqParams.put("p", AesCbcHex.encrypt(params.toString(), signKey));
				reqParams.put("ts", timestamp);
				String requestUrl = buildQueryParams(reqParams);
				Logger2.log("send float view log url: " + requestUrl, "sendLog");
				InputStream is = httpGet(requestUrl);
				String result = readStream(is);
				handleResult(1, result);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public void loginByPassword(String phone, String password,
			ApiCallback2 callback) {
		loginRequest(0, phone, password, "", "", "", "", callback);

	}

	public void registerByPasswordWithRealName(String account, String password,
			String realName, String idCard, ApiCallback2 callback) {
		registerRequest(0, account, password, "", "", "", "", true, realName,
				idCard, callback);
	}

	public void registerByPassword(String account, String password,
			ApiCallback2 callback) {

		registerRequest(0, account, password, "", "", "", "", false, "", "",
				callback);
	}

	/**
	 * Decrypts a server reply shaped as a data object with d and ts. The key is rebuilt from the
	 * reply's own ts exactly as requests build theirs, then d is decrypted with it; a missing
	 * data, d or ts throws JSONException to the caller.
	 */
	public String decryptResponse(String resultStr) throws JSONException {
		JSONObject resultObj = new JSONObject(resultStr);
		JSONObject data = resultObj.getJSONObject("data");
		String resultData = data.getString("d");

		String timestamp = data.getString("ts");
		String checkCode = EncoderUtil.encodeByMD5(timestamp);
		String signKey = StringUtil2.sampleString(checkCode + checkCode);

		String decrptyResult = AesCbcHex.decrypt(resultData, signKey);

		Logger2.log("decrypt result: " + decrptyResult);

		return decrptyResult;
	}

	/**
	 * Uploads register-step statistics synchronously with user_id 0, adding the init configuration
	 * when present; a code "0" reply clears them through handleResult type 2.
	 */
	public void sendRegStepLog() {
		try {
			JSONObject params = new JSONObject();
			String timestamp = System.currentTimeMillis() / 1000 + "";
			String checkCode = EncoderUtil.encodeByMD5(timestamp);
			String signKey = StringUtil2.sampleString(checkCode + checkCode);
			Logger2.log("send login register log request", "sendLog");
			params.put("user_id", 0);
			String user_log = StatLogUtil.buildLog2Summary(context);
			if (!TextUtils.isEmpty(user_log)) {
				params.put("statistics", user_log);

				if(KkkService.initResult!=null){
					params.put("phone_login_cfg", KkkService.initResult.getPhoneLoginCfg());
					params.put("reg_auto_passwd_cfg", KkkService.initResult.getRegAutoPasswdCfg());
					params.put("reg_ui_cfg", KkkService.initResult.getRegUiCfg());
				}
				
				addCommonParams(params);

				Logger2.log(
						"send login register log params: " + params.toString(),
						"sendLog");
				HashMap<String, String> reqParams = new HashMap<String, String>();
				reqParams.put("ct", "log");
				reqParams.put("ac", "reg_step_log");
				reqParams.put("p", AesCbcHex.encrypt(params.toString(), signKey));
				reqParams.put("ts", timestamp);
				String requestUrl = buildQueryParams(reqParams);
				Logger2.log("send login register log url: " + requestUrl,
						"sendLog");
				InputStream is = httpGet(requestUrl);
				String result = readStream(is);
				handleResult(2, result);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Code login: mode 1 with empty phone and password.
	 */
	public void loginByCode(String codePhone, String code, String codeSign,
			String codeTimeout, ApiCallback2 callback) {
		loginRequest(1, "", "", codePhone, code, codeSign, codeTimeout,
				callback);

	}

	/**
	 * Posts to url on a ThreadManager worker and delivers the body, or "" on failure, to callback
	 * through a Handler bound to the calling thread's Looper, so the caller needs one. When
	 * offline, the callback runs at once on the calling thread with "". A null callback discards
	 * the reply.
	 */
	public void requestAsync(final String url, final String postData,
			final ApiCallback2 callback) {
		if (!isNetworkAvailable(context)) {
			if (callback != null) {
				callback.onResult("");
			}
		} else {

			final Handler handler = new Handler() {
				public void handleMessage(android.os.Message msg) {
					super.handleMessage(msg);
					String result = (String) msg.obj;
					if (callback != null)
						callback.onResult(result);
				}
			};

			ThreadManager.getInstance().execute(new Runnable() {
				@Override
				public void run() {
					// readStream turns the null stream of a failed httpPost into "", so the
					// callback never receives null.
					String result = readStream(httpPost(url, postData));
					if (TextUtils.isEmpty(result))
						result = "";

					Logger2.log("response result:" + result);
					Message msg = new Message();
					msg.obj = result;
					handler.sendMessage(msg);
				}
			});
		}
	}

}
