/*
 * Sends the SDK's account, config, package and feed requests over HTTP. Each request method puts
 * its fields into a JSONObject, appends shared fields with addCommonParams, takes the current time
 * in whole seconds and derives a key from it. It then encrypts the JSON with AesCbcHex into
 * parameter p and posts a URL built from ct, optional ac, ts and p. A static instance and a static
 * userId copied from KkkService.mSession are shared by all callers, so newHttpClient must run
 * after a session exists for user_id to be set. Methods return raw response text, a decrypted data
 * block, or null on failure.
 */
package cn.draritro.sdk.api;

import android.content.Context;

import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.util.AesCbcHex;
import cn.draritro.sdk.util.EncoderUtil;
import cn.draritro.sdk.util.Logger2;
import cn.draritro.sdk.util.StringUtil2;

import java.io.InputStream;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WebApiClient extends ApiClient {
	/**
	 * Process-wide client returned by newHttpClient; created on its first call and reused
	 * afterwards.
	 */
	static WebApiClient instance;
	/**
	 * Value sent as user_id by most requests; stays 0 until newHttpClient runs while
	 * KkkService.mSession is non-null, and keeps the last copied value if the session later
	 * becomes null.
	 */
	private static int userId;
	
	/**
	 * Public, so a caller can build its own client instead of the shared one; such a client still
	 * reads the static userId.
	 */
	public WebApiClient(Context context) {
		super(context);
		this.context = context;
	}
	
	/**
	 * Returns the shared client, creating it with the first context passed; contexts given on
	 * later calls are ignored.
	 */
	public static WebApiClient newHttpClient(Context context){
		if(instance==null){
			instance = new WebApiClient(context);
		}
		// Copied on every call, not only on creation, so calling this after login keeps the
		// user_id fields following the current session.
		if(KkkService.mSession!=null){
			userId = KkkService.mSession.sessionId;
		}
		return instance;
	}

	/**
	 * 用户模块
	 * 充值上限
	 * @param balance - 金额
	 * @return 结果
	 */
	public String queryChargeLimit(int balance) {
		// Asks user/charge_limit about an amount by sending user_id and count; the raw response
		// text is returned without parseResponseData, or null if the post yields no stream or
		// anything throws.
		String result = null;
		JSONObject params = new JSONObject();
		try {
			params.put("user_id", userId);
			params.put("count", balance);
			// Common fields must be added before the toString below so they end up inside the
			// encrypted payload.
			addCommonParams(params);
			// Integer division truncates to whole seconds: 1234567 ms gives the string "1234".
			String timestamp = "" + System.currentTimeMillis() / 1000;
			String md5time = EncoderUtil.encodeByMD5(timestamp);
			// The digest is concatenated with itself, doubling its length, and sampleString then
			// derives the key actually passed to AesCbcHex.
			String key = md5time + md5time;
			// 生成秘钥
			String DEFAULT_KEY = StringUtil2.sampleString(key);

			// The full JSON text, common fields included, is encrypted into the single string sent
			// as p.
			String paramPostData = AesCbcHex.encrypt(params.toString(),
					DEFAULT_KEY);
			HashMap<String, String> queryParams = new HashMap<String, String>();
			queryParams.put("ct", "user");
			queryParams.put("ac", "charge_limit");
			// ts carries the same seconds string the key was derived from, the same pairing
			// parseResponseData uses to rebuild a key from a response's ts; taking a second
			// timestamp here could differ by one second.
			queryParams.put("ts", timestamp);
			queryParams.put("p", paramPostData);
			String url = buildQuery(queryParams);
			Logger2.log("charge_limit url = "+url);
			
			// A null stream leaves result null rather than raising an error.
			InputStream is = httpPost(url, null);
			if(is!=null){
				result = readStream(is);
				Logger2.log("charge_limit result = "+result);
			}
		}catch (Exception e) {
			// Any exception in building, encrypting, posting or reading is printed and swallowed,
			// so callers only see a null result.
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 用户模块
	 * 攻略
	 * @param page - 页码
	 * @param game_id 类型
	 * @return 结果
	 */
	public String fetchGonglue(int page,
			int game_id) {
		// Unlike most methods this reads KkkService.mSession.sessionId directly; if the session is
		// null the NullPointerException is caught below and null is returned.
		String result = null;
		JSONObject params = new JSONObject();
		try {
			params.put("page", page);
			// The game_id argument is sent under the key type.
			params.put("type", game_id);
			params.put("user_id", KkkService.mSession.sessionId);
			addCommonParams(params);
			String timestamp = "" + System.currentTimeMillis() / 1000;
			String md5time = EncoderUtil.encodeByMD5(timestamp);
			String key = md5time + md5time;
			// 生成秘钥
			String DEFAULT_KEY = StringUtil2.sampleString(key);

			String paramPostData = AesCbcHex.encrypt(params.toString(),
					DEFAULT_KEY);
			HashMap<String, String> queryParams = new HashMap<String, String>();
			// No ac parameter is set; ct alone selects this request.
			queryParams.put("ct", "gonglue");
			queryParams.put("ts", timestamp);
			queryParams.put("p", paramPostData);
			String url = buildQuery(queryParams);
			Logger2.log("gonglue url = "+url);
			
			InputStream is = httpPost(url, null);
			if(is!=null){
				result = readStream(is);
				Logger2.log("gonglue result = "+result);
				// Only the decrypted data block is returned; a response without a data field, or
				// one that fails to parse, yields null instead of the raw text.
				result = parseResponseData(result);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 用户模块
	 * 修改密码
	 * @param method - 修改密码方式  0:原密码修改  1:手机修改
	 * @param new_password - 新密码
	 * @param oldPassword - 旧密码
	 * @param code - 验证码
	 * @param code_sign - 验证标识
	 * @param code_timeout - 超时时间
	 * @return 结果
	 */
	public String updatePassword(int method,
			String new_password, String oldPassword,String code,String code_sign,String code_timeout) {
		// Sends a password change to user/password; which fields go into the payload depends on
		// method.
		String result = null;
		JSONObject params = new JSONObject();
		try {
			params.put("user_id", userId);
			params.put("mode", method);
			// Mode 0 sends the new and old passwords, and mode 1 sends the new password with the
			// verification code fields. Any other mode sends only user_id, mode and the common
			// fields.
			if(method==0){
				params.put("new_password", new_password);
				params.put("old_password", oldPassword);
			}else if(method==1){
				params.put("new_password", new_password);
				params.put("code", code);
				params.put("code_sign", code_sign);
				params.put("code_timeout", code_timeout);
			}
			addCommonParams(params);
			String timestamp = "" + System.currentTimeMillis() / 1000;
			String md5time = EncoderUtil.encodeByMD5(timestamp);
			String key = md5time + md5time;
			// 生成秘钥
			String DEFAULT_KEY = StringUtil2.sampleString(key);

			String paramPostData = AesCbcHex.encrypt(params.toString(),
					DEFAULT_KEY);
			HashMap<String, String> queryParams = new HashMap<String, String>();
			queryParams.put("ct", "user");
			queryParams.put("ac", "password");
			queryParams.put("ts", timestamp);
			queryParams.put("p", paramPostData);
			String url = buildQuery(queryParams);
			// Only a fixed message is logged before this request, not the url.
			Logger2.log("updatePassword request");
			
			InputStream is = httpPost(url, null);
			if(is!=null){
				result = readStream(is);
				Logger2.log("updatePassword result = "+result);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 公共方法
	 * 发送验证码
	 * @param phone - 手机号
	 * @param pos 位置信息
	 * @return 结果
	 */
	public String sendCode(String phone,
			int pos) {
		// Sends phone and pos to send_code; no user_id is included, so this does not depend on
		// userId having been set.
		String result = null;
		JSONObject params = new JSONObject();
		try {
			params.put("phone", phone);
			params.put("pos", pos);
			addCommonParams(params);
			String timestamp = "" + System.currentTimeMillis() / 1000;
			String md5time = EncoderUtil.encodeByMD5(timestamp);
			String key = md5time + md5time;
			// 生成秘钥
			String DEFAULT_KEY = StringUtil2.sampleString(key);

			String paramPostData = AesCbcHex.encrypt(params.toString(),
					DEFAULT_KEY);
			HashMap<String, String> queryParams = new HashMap<String, String>();
			queryParams.put("ct", "send_code");
			queryParams.put("ts", timestamp);
			queryParams.put("p", paramPostData);
			String url = buildQuery(queryParams);
			Logger2.log("send_code url = "+url);
			
			InputStream is = httpPost(url, null);
			if(is!=null){
				result = readStream(is);
				Logger2.log("send_code result = "+result);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 用户模块
	 * 实名制认证
	 * @param name - 姓名
	 * @param card - 身份证
	 * @param pos 位置信息
	 * @return 结果
	 */
	public String submitRealName(String name,String card,
			int pos) {
		// Sends name, id number, pos and user_id to user/real_name and returns the raw response
		// text or null.
		String result = null;
		JSONObject params = new JSONObject();
		try {
			params.put("user_id", userId);
			params.put("real_name", name);
			params.put("id_number", card);
			params.put("pos", pos);
			addCommonParams(params);
			String timestamp = "" + System.currentTimeMillis() / 1000;
			String md5time = EncoderUtil.encodeByMD5(timestamp);
			String key = md5time + md5time;
			// 生成秘钥
			String DEFAULT_KEY = StringUtil2.sampleString(key);

			String paramPostData = AesCbcHex.encrypt(params.toString(),
					DEFAULT_KEY);
			HashMap<String, String> queryParams = new HashMap<String, String>();
			queryParams.put("ct", "user");
			queryParams.put("ac", "real_name");
			queryParams.put("ts", timestamp);
			queryParams.put("p", paramPostData);
			String url = buildQuery(queryParams);
			Logger2.log("real_name url = "+url);
			
			InputStream is = httpPost(url, null);
			if(is!=null){
				result = readStream(is);
				Logger2.log("real_name result = "+result);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 用户模块
	 * 手机绑定
	 * @param phone - 手机号
	 * @param code - 验证码
	 * @param code_sign - 标识符
	 * @param code_timeout 超时时间
	 * @return 结果
	 */
	public String bindPhone(String phone,String code,String code_sign,
			String code_timeout) {
		// Sends the phone with the code, code_sign and code_timeout values exactly as given to
		// user/bind_phone, returning the raw response or null.
		String result = null;
		JSONObject params = new JSONObject();
		try {
			params.put("user_id", userId);
			params.put("phone", phone);
			params.put("code", code);
			params.put("code_sign", code_sign);
			params.put("code_timeout", code_timeout);
			addCommonParams(params);
			String timestamp = "" + System.currentTimeMillis() / 1000;
			String md5time = EncoderUtil.encodeByMD5(timestamp);
			String key = md5time + md5time;
			// 生成秘钥
			String DEFAULT_KEY = StringUtil2.sampleString(key);

			String paramPostData = AesCbcHex.encrypt(params.toString(),
					DEFAULT_KEY);
			HashMap<String, String> queryParams = new HashMap<String, String>();
			queryParams.put("ct", "user");
			queryParams.put("ac", "bind_phone");
			queryParams.put("ts", timestamp);
			queryParams.put("p", paramPostData);
			String url = buildQuery(queryParams);
			Logger2.log("bind_phone url = "+url);
			
			InputStream is = httpPost(url, null);
			if(is!=null){
				result = readStream(is);
				Logger2.log("bind_phone result = "+result);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	
	/**
	 * 用户模块
	 * 更新基本信息
	 * @param province - 省份
	 * @param city - 市
	 * @param birthday - 生日
	 * @param sex 性别
	 * @param occupation 工作
	 * @return 结果
	 */
	public String updateInfo(String province,String city,String birthday,
			String sex,String occupation) {
		// With org.json, putting a null value removes the key, so any null argument is left out of
		// the payload rather than sent as null.
		String result = null;
		JSONObject params = new JSONObject();
		try {
			params.put("user_id", userId);
			params.put("province", province);
			params.put("city", city);
			params.put("birthday", birthday);
			params.put("sex", sex);
			params.put("occupation", occupation);
			addCommonParams(params);
			String timestamp = "" + System.currentTimeMillis() / 1000;
			String md5time = EncoderUtil.encodeByMD5(timestamp);
			String key = md5time + md5time;
			// 生成秘钥
			String DEFAULT_KEY = StringUtil2.sampleString(key);

			String paramPostData = AesCbcHex.encrypt(params.toString(),
					DEFAULT_KEY);
			HashMap<String, String> queryParams = new HashMap<String, String>();
			queryParams.put("ct", "user");
			queryParams.put("ac", "update_info");
			queryParams.put("ts", timestamp);
			queryParams.put("p", paramPostData);
			String url = buildQuery(queryParams);
			Logger2.log("update_info url = "+url);
			
			InputStream is = httpPost(url, null);
			if(is!=null){
				result = readStream(is);
				Logger2.log("update_info result = "+result);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 用户模块
	 * 游戏动态
	 * @param page - 页码
	 * @return 结果
	 */
	public String fetchTweets(int page) {
		// Like fetchGonglue, reads the session directly, so a null session gives null, and it
		// returns the decrypted data block via parseResponseData.
		String result = null;
		JSONObject params = new JSONObject();
		try {
			params.put("page", page);
			params.put("user_id", KkkService.mSession.sessionId);
			addCommonParams(params);
			String timestamp = "" + System.currentTimeMillis() / 1000;
			String md5time = EncoderUtil.encodeByMD5(timestamp);
			String key = md5time + md5time;
			// 生成秘钥
			String DEFAULT_KEY = StringUtil2.sampleString(key);

			String paramPostData = AesCbcHex.encrypt(params.toString(),
					DEFAULT_KEY);
			HashMap<String, String> queryParams = new HashMap<String, String>();
			queryParams.put("ct", "tweet");
			queryParams.put("ts", timestamp);
			queryParams.put("p", paramPostData);
			String url = buildQuery(queryParams);
			Logger2.log("tweet url = "+url);
			
			InputStream is = httpPost(url, null);
			if(is!=null){
				result = readStream(is);
				Logger2.log("tweet result = "+result);
				result = parseResponseData(result);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 
	 * @description 取消手机绑定
	 * @param phone - 手机号
	 * @param code - 验证码
	 * @param code_sign - 标识符
	 * @param code_timeout - 超时时间
	 * @return 结果
	 */
	public String unbindPhone(String phone,String code,
			String code_sign,String code_timeout) {
		// Sends the same fields as bindPhone but with ac unbind_phone.
		String result = null;
		JSONObject params = new JSONObject();
		try {
			params.put("user_id", userId);
			params.put("phone", phone);
			params.put("code", code);
			params.put("code_sign", code_sign);
			params.put("code_timeout", code_timeout);
			addCommonParams(params);
			String timestamp = "" + System.currentTimeMillis() / 1000;
			String md5time = EncoderUtil.encodeByMD5(timestamp);
			String key = md5time + md5time;
			// 生成秘钥
			String DEFAULT_KEY = StringUtil2.sampleString(key);
			
			String paramPostData = AesCbcHex.encrypt(params.toString(),
					DEFAULT_KEY);
			HashMap<String, String> queryParams = new HashMap<String, String>();
			queryParams.put("ct", "user");
			queryParams.put("ac", "unbind_phone");
			queryParams.put("ts", timestamp);
			queryParams.put("p", paramPostData);
			String url = buildQuery(queryParams);
			Logger2.log("unbindPhone url = "+url);
			
			InputStream is = httpPost(url, null);
			if(is!=null){
				result = readStream(is);
				Logger2.log("unbindPhone result = "+result);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 
	 * @description 邮箱取消绑定
	 * @return 结果
	 */
	public String unbindMail() {
		// Only user_id and the common fields are sent, to user/unbind_mail.
		String result = null;
		JSONObject params = new JSONObject();
		try {
			params.put("user_id", userId);
			addCommonParams(params);
			String timestamp = "" + System.currentTimeMillis() / 1000;
			String md5time = EncoderUtil.encodeByMD5(timestamp);
			String key = md5time + md5time;
			// 生成秘钥
			String DEFAULT_KEY = StringUtil2.sampleString(key);
			
			String paramPostData = AesCbcHex.encrypt(params.toString(),
					DEFAULT_KEY);
			HashMap<String, String> queryParams = new HashMap<String, String>();
			queryParams.put("ct", "user");
			queryParams.put("ac", "unbind_mail");
			queryParams.put("ts", timestamp);
			queryParams.put("p", paramPostData);
			String url = buildQuery(queryParams);
			Logger2.log("unbind_mail url = "+url);
			
			InputStream is = httpPost(url, null);
			if(is!=null){
				result = readStream(is);
				Logger2.log("unbind_mail result = "+result);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 用户模块
	 * 邮箱绑定
	 * @param email - 邮箱号
	 * @return 结果
	 */
	public String getDeviceParam(String email) {
		// Sends user_id and email with ct user and ac bind_mail, returning the raw response text
		// or null.
		String result = null;
		JSONObject params = new JSONObject();
		try {
			params.put("user_id", userId);
			params.put("email", email);
			addCommonParams(params);
			String timestamp = "" + System.currentTimeMillis() / 1000;
			String md5time = EncoderUtil.encodeByMD5(timestamp);
			String key = md5time + md5time;
			// 生成秘钥
			String DEFAULT_KEY = StringUtil2.sampleString(key);
			
			String paramPostData = AesCbcHex.encrypt(params.toString(),
					DEFAULT_KEY);
			HashMap<String, String> queryParams = new HashMap<String, String>();
			queryParams.put("ct", "user");
			queryParams.put("ac", "bind_mail");
			queryParams.put("ts", timestamp);
			queryParams.put("p", paramPostData);
			String url = buildQuery(queryParams);
			Logger2.log("bind_mail url = "+url);
			
			InputStream is = httpPost(url, null);
			if(is!=null){
				result = readStream(is);
				Logger2.log("bind_mail result = "+result);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 用户模块
	 * 用户信息
	 * @return 结果
	 */
	public String fetchUserInfo() {
		// Requests user/user_info for the current userId; the raw response is returned, not passed
		// through parseResponseData.
		String result = null;
		JSONObject params = new JSONObject();
		try {
			params.put("user_id", userId);
			addCommonParams(params);
			String timestamp = "" + System.currentTimeMillis() / 1000;
			String md5time = EncoderUtil.encodeByMD5(timestamp);
			String key = md5time + md5time;
			// 生成秘钥
			String DEFAULT_KEY = StringUtil2.sampleString(key);

			String paramPostData = AesCbcHex.encrypt(params.toString(),
					DEFAULT_KEY);
			HashMap<String, String> queryParams = new HashMap<String, String>();
			queryParams.put("ct", "user");
			queryParams.put("ac", "user_info");
			queryParams.put("ts", timestamp);
			queryParams.put("p", paramPostData);
			String url = buildQuery(queryParams);
			Logger2.log("user_info url = "+url);
			
			InputStream is = httpPost(url, null);
			if(is!=null){
				result = readStream(is);
				Logger2.log("user_info result = "+result);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 用户模块
	 * 领取礼包
	 * @param packageId - 礼包id
	 * @return 结果
	 */
	public String receivePackage(String packageId) {
		// Sends package_id and user_id to package/receive and returns the raw response or null.
		String result = null;
		JSONObject params = new JSONObject();
		try {
			params.put("package_id", packageId);
			params.put("user_id", userId);
			addCommonParams(params);
			String timestamp = "" + System.currentTimeMillis() / 1000;
			String md5time = EncoderUtil.encodeByMD5(timestamp);
			String key = md5time + md5time;
			// 生成秘钥
			String DEFAULT_KEY = StringUtil2.sampleString(key);

			String paramPostData = AesCbcHex.encrypt(params.toString(),
					DEFAULT_KEY);
			HashMap<String, String> queryParams = new HashMap<String, String>();
			queryParams.put("ct", "package");
			queryParams.put("ac", "receive");
			queryParams.put("ts", timestamp);
			queryParams.put("p", paramPostData);
			String url = buildQuery(queryParams);
			Logger2.log("package receive url = "+url);
			
			InputStream is = httpPost(url, null);
			if(is!=null){
				result = readStream(is);
				Logger2.log("package receive result = "+result);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 配置模块
	 * 获取区服信息
	 * @return 结果
	 */
	public String fetchZone() {
		// Carries only the common fields, so the request does not depend on userId or the session.
		String result = null;
		JSONObject params = new JSONObject();
		try {
			addCommonParams(params);
			String timestamp = "" + System.currentTimeMillis() / 1000;
			String md5time = EncoderUtil.encodeByMD5(timestamp);
			String key = md5time + md5time;
			// 生成秘钥
			String DEFAULT_KEY = StringUtil2.sampleString(key);

			String paramPostData = AesCbcHex.encrypt(params.toString(),
					DEFAULT_KEY);
			HashMap<String, String> queryParams = new HashMap<String, String>();
			queryParams.put("ct", "cfg");
			queryParams.put("ac", "zone");
			queryParams.put("ts", timestamp);
			queryParams.put("p", paramPostData);
			String url = buildQuery(queryParams);
			Logger2.log("zone url = "+url);
			
			InputStream is = httpPost(url, null);
			if(is!=null){
				result = readStream(is);
				Logger2.log("zone result = "+result);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 解析包装数据
	 * @param json
	 * @return 解密后的数据
	 */
	public String parseResponseData(String json){
		// Reverses the request encryption for responses shaped as {data:{d,ts}}. The key is
		// derived from data.ts exactly as request methods derive it from their own timestamp, then
		// data.d is decrypted with it.
		String result = null;
		try{
			try {
				JSONObject jsonObj = new JSONObject(json);
				// A response with no data field returns null, so callers lose the raw text in that
				// case.
				if(jsonObj.has("data")){
					// getJSONObject and getString throw JSONException if data is not an object or
					// d or ts is absent, which ends in a null result.
					String paramPostData = jsonObj.getJSONObject("data").getString("d");
					String timestamp = jsonObj.getJSONObject("data").getString("ts");
					String md5time = EncoderUtil.encodeByMD5(timestamp);
					String key = md5time + md5time;
					// 生成秘钥
					String DEFAULT_KEY = StringUtil2.sampleString(key);
					
					// Whatever AesCbcHex.decrypt returns becomes the result.
					result = AesCbcHex.decrypt(paramPostData, DEFAULT_KEY);
					Logger2.log("parseJsonData = "+result);
				}
			} catch (JSONException e) {
				// Parse errors are logged and printed; any other Throwable reaches the outer catch
				// and is dropped without a trace, also leaving null.
				Logger2.log("parseJsonData exception ");
				e.printStackTrace();
			}
		}catch(Throwable t){
		}
		// Null unless both the data lookup and the decryption completed.
		return result;
	}
	
	/**
	 * 配置模块
	 * 获取游戏职业
	 * @return 结果
	 */
	public String fetchOccupation() {
		// Requests cfg/occupation with only the common fields; returns the raw response or null.
		String result = null;
		JSONObject params = new JSONObject();
		try {
			addCommonParams(params);
			String timestamp = "" + System.currentTimeMillis() / 1000;
			String md5time = EncoderUtil.encodeByMD5(timestamp);
			String key = md5time + md5time;
			// 生成秘钥
			String DEFAULT_KEY = StringUtil2.sampleString(key);

			String paramPostData = AesCbcHex.encrypt(params.toString(),
					DEFAULT_KEY);
			HashMap<String, String> queryParams = new HashMap<String, String>();
			queryParams.put("ct", "cfg");
			queryParams.put("ac", "occupation");
			queryParams.put("ts", timestamp);
			queryParams.put("p", paramPostData);
			String url = buildQuery(queryParams);
			Logger2.log("occupation url = "+url);
			
			InputStream is = httpPost(url, null);
			if(is!=null){
				result = readStream(is);
				Logger2.log("occupation result = "+result);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 配置模块
	 * 获取充值上限
	 * @return 结果
	 */
	public String getChargeLimit() {
		// Unlike queryChargeLimit, this uses ct cfg and sends only user_id, with no count.
		String result = null;
		JSONObject params = new JSONObject();
		try {
			params.put("user_id", userId);
			addCommonParams(params);
			String timestamp = "" + System.currentTimeMillis() / 1000;
			String md5time = EncoderUtil.encodeByMD5(timestamp);
			String key = md5time + md5time;
			// 生成秘钥
			String DEFAULT_KEY = StringUtil2.sampleString(key);
			
			String paramPostData = AesCbcHex.encrypt(params.toString(),
					DEFAULT_KEY);
			HashMap<String, String> queryParams = new HashMap<String, String>();
			queryParams.put("ct", "cfg");
			queryParams.put("ac", "charge_limit");
			queryParams.put("ts", timestamp);
			queryParams.put("p", paramPostData);
			String url = buildQuery(queryParams);
			Logger2.log("get_charge_limit url = "+url);
			
			InputStream is = httpPost(url, null);
			if(is!=null){
				result = readStream(is);
				Logger2.log("get_charge_limit result = "+result);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 游戏模块
	 * 礼包列表
	 * @return 结果
	 */
	public String fetchPackages() {
		// Requests the package list with only common fields, ct package and no ac, then returns
		// the decrypted data block or null.
		String result = null;
		JSONObject params = new JSONObject();
		try {
			addCommonParams(params);
			String timestamp = "" + System.currentTimeMillis() / 1000;
			String md5time = EncoderUtil.encodeByMD5(timestamp);
			String key = md5time + md5time;
			// 生成秘钥
			String DEFAULT_KEY = StringUtil2.sampleString(key);

			String paramPostData = AesCbcHex.encrypt(params.toString(),
					DEFAULT_KEY);
			HashMap<String, String> queryParams = new HashMap<String, String>();
			queryParams.put("ct", "package");
			queryParams.put("ts", timestamp);
			queryParams.put("p", paramPostData);
			String url = buildQuery(queryParams);
			Logger2.log("package url = "+url);
			
			InputStream is = httpPost(url, null);
			if(is!=null){
				result = readStream(is);
				Logger2.log("package result = "+result);
				// 解析数据 data
				result = parseResponseData(result);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 用户模块
	 * 登录设备
	 * @return 结果
	 */
	public String fetchLoginDevices() {
		// Sends user_id to user/login_device and returns the decrypted data block, or null if the
		// response has none.
		String result = null;
		JSONObject params = new JSONObject();
		try {
			params.put("user_id", userId);
			addCommonParams(params);
			String timestamp = "" + System.currentTimeMillis() / 1000;
			String md5time = EncoderUtil.encodeByMD5(timestamp);
			String key = md5time + md5time;
			// 生成秘钥
			String DEFAULT_KEY = StringUtil2.sampleString(key);

			String paramPostData = AesCbcHex.encrypt(params.toString(),
					DEFAULT_KEY);
			HashMap<String, String> queryParams = new HashMap<String, String>();
			queryParams.put("ct", "user");
			queryParams.put("ac", "login_device");
			queryParams.put("ts", timestamp);
			queryParams.put("p", paramPostData);
			String url = buildQuery(queryParams);
			Logger2.log("login_device url = "+url);
			
			InputStream is = httpPost(url, null);
			if(is!=null){
				result = readStream(is);
				Logger2.log("login_device result = "+result);
				// 解析数据 data
				result = parseResponseData(result);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
