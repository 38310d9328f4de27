/*
 * Holds a signed-in user's account data, built from a login reply by parse and read back through
 * getters. parse fills only the id, timestamp, sign, name, password, phone, email, real-name,
 * charge-limit, URL, age and risk fields. Other private fields stay null or 0 unless a setter
 * fills them, and the public fields stay null unless assigned directly. getMaskedMobile derives a
 * display form of phone.
 */
package cn.draritro.sdk.entry;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo2 {
	private int userId;

	private String oldId;

	private String token;

	private String ticket;
	private String nickname;
	
	public String loginState = null;

	public String nonce = null;

	public String salt = null;

	public String extra = null;
	
	public String extraInfo = null;

	private String name;

	private String avatarUrl;

	private String nationality;

	public String birthday;

	public String gender;

	public String job;

	public String province;

	public String city;

	private String address;

	private String idCard;

	private String verifyCode;

	private String password;

	private String passwordHint;

	private String securityQuestion;

	private String email;

	private String bindStatus;

	private String bindPhone;

	private String lastLoginTime;

	private String loginIp;

	private String deviceId;

	private String channel;

	private String version;

	private String activateFlag;
	private String phone;
	
	private String timestamp;
	
	private String sign;
	
	/**
	 * Filled from real_name_status by parse.
	 */
	private int realNameStatus;
	
	private int chargeLimit;
	
	private int loginRealNameCfg;
	
	private int chargeLimitViewCfg;
	
    /**
     * Filled from risk_tips_cfg.mode, and 0 when that object is absent.
     */
    private int riskMode;
	
    /**
     * Filled from risk_tips_cfg.showtype, and 0 when that object is absent.
     */
    private int riskShowType;
    
    private String gmUrl;
    
    private String realNameUrl;
    
    private int age;
	/**
	 * Returns null if the text is not valid JSON or any required key is missing. age and
	 * risk_tips_cfg are optional and leave age, riskMode and riskShowType at 0 when absent. When
	 * risk_tips_cfg is present, both mode and showtype are required.
	 */
	public static UserInfo2 parse(String jsonString) {
		UserInfo2 userInfo = new UserInfo2();
		try {
			JSONObject json = new JSONObject(jsonString);
			userInfo.userId = json.getInt("user_id");
			userInfo.oldId = json.getString("old_id");
			userInfo.timestamp = json.getString("timestamp");
			userInfo.sign = json.getString("sign");
			userInfo.name = json.getString("name");
			userInfo.password = json.getString("password");
			userInfo.phone = json.getString("phone");
			userInfo.email = json.getString("email");
			userInfo.realNameStatus =json.getInt("real_name_status");
			userInfo.chargeLimit = json.getInt("charge_limit");
			userInfo.loginRealNameCfg = json.getInt("login_real_name_cfg");
			userInfo.chargeLimitViewCfg = json.getInt("charge_limit_view_cfg");
			userInfo.gmUrl = json.getString("gm_url");
			userInfo.realNameUrl = json.getString("real_name_url");
			if (json.has("age")) {
				userInfo.age = json.getInt("age");
			}
			if (json.has("risk_tips_cfg")) {
				JSONObject riskTipsCfg = json.getJSONObject("risk_tips_cfg");
				userInfo.riskMode = riskTipsCfg.getInt("mode");
				userInfo.riskShowType = riskTipsCfg.getInt("showtype");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			userInfo = null;
		}
		return userInfo;
	}
	
	public String getName() {
		return name;
	}
	public String getPhone() {
		return phone;
	}
	
	public String getTimestamp() {
		return timestamp;
	}

	public String getSign() {
		return sign;
	}
	
	public int getChargeLimitViewCfg() {
		return chargeLimitViewCfg;
	}
	public String getGmUrl() {
		return gmUrl;
	}

	public int getAge() {
		return age;
	}
	
	public int getRiskMode() {
		return riskMode;
	}
	
	public int getRiskShowType() {
		return riskShowType;
	}
	public String getRealNameUrl() {
		return realNameUrl;
	}

	public int getRealNameStatus() {
		return realNameStatus;
	}
	public void setRealNameStatus(int realNameStatus) {
		this.realNameStatus = realNameStatus;
	}
	public void setPassword(String password) {
		this.password = password;
	}

	public int getChargeLimit() {
		return chargeLimit;
	}
	public void setChargeLimit(int chargeLimit) {
		this.chargeLimit = chargeLimit;
	}
	
	public void setEmail(String email) {
		this.email = email;
	}

	public int getLoginRealNameCfg() {
		return loginRealNameCfg;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setToken(String token) {
		this.token = token;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	// 手机号中间四位打码
	public String getMaskedMobile() {
		// Null, or a number shorter than seven characters, is returned unchanged so that the kept
		// first three and last four characters never overlap.
		if (phone == null || phone.length() < 7) {
			return phone;
		}
		// Keeps the first three and last four characters: "13812345678" becomes "138****5678".
		// With exactly seven characters, "1234567" becomes "123****4567", which hides nothing and
		// grows the string to eleven.
		return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
	}
	public String getActivateFlag() {
		return activateFlag;
	}
	public String getNickname() {
		return nickname;
	}
	public void setChargeLimitViewCfg(int chargeLimitViewCfg) {
		this.chargeLimitViewCfg = chargeLimitViewCfg;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getAvatarUrl() {
		return avatarUrl;
	}

	public String getNationality() {
		return nationality;
	}

	public String getBirthday() {
		return birthday;
	}

	public String getGender() {
		return gender;
	}

	public String getAddress() {
		return address;
	}

	public String getIdCard() {
		return idCard;
	}

	public String getVerifyCode() {
		return verifyCode;
	}

	public String getPassword() {
		return password;
	}

	public String getPasswordHint() {
		return passwordHint;
	}

	public String getSecurityQuestion() {
		return securityQuestion;
	}

	public String getEmail() {
		return email;
	}

	public String getBindStatus() {
		return bindStatus;
	}

	public String getBindPhone() {
		return bindPhone;
	}

	public String getLastLoginTime() {
		return lastLoginTime;
	}

	public String getLoginIp() {
		return loginIp;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getChannel() {
		return channel;
	}

	public String getVersion() {
		return version;
	}

	public String getToken() {
		return token;
	}

	public String getTicket() {
		return ticket;
	}

	public int getUserId() {
		return userId;
	}

	public String getOldId() {
		return oldId;
	}

}
