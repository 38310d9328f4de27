/*
 * Carries the data for one payment request and produces its signature. The signature is not
 * stored: getSin recomputes it on every call from the current field values. All signed fields and
 * clientSecret should therefore be set before it is read.
 */
package cn.draritro.sdk.entry;

import cn.draritro.sdk.util.EncoderUtil;

public class KkkPayInfo {
	private String sin ;
	private String uid;
	private String serverId;
	private String serverName;
	private String callbackInfo;
	private String callbackURL;
	private String timesTamp;

	private String clientSecret;
	private String producId;
	private int amount;
	/**
	 * Defaults to empty, so getUserName returns "" when it was never set.
	 */
	private String userName = "";
	private int rate;
	/**
	 * Boxed, so it stays null until setIsOnlyPay is called.
	 */
	private Boolean isOnlyPay;
	private String roleId;
	private String roleName;
	
	/**
	 * Returns the MD5 of uid, serverId, serverName, roleId, callbackInfo, callbackURL, timesTamp
	 * and clientSecret, joined in that order with no separator. For example, uid "7", serverId
	 * "1", serverName "s1", roleId "r9", callbackInfo "x", callbackURL "u", timesTamp "100" and
	 * clientSecret "k" hash "71s1r9xu100k". producId, amount, rate, userName, roleName and
	 * isOnlyPay are not signed. A null field enters the string as "null".
	 */
	private String getRealSign(){
		return EncoderUtil.encodeByMD5(uid + serverId + serverName + roleId + callbackInfo + callbackURL + timesTamp + clientSecret);
	}

	public int getAmount() {
		return amount;
	}

	public String getCallbackInfo() {
		return callbackInfo;
	}

	public String getCallbackURL() {
		return callbackURL;
	}
	
	public String getClientSecret() {
		return clientSecret;
	}
	
	public Boolean getIsOnlyPay() {
		return isOnlyPay;
	}

	public String getProducId() {
		return producId;
	}

	public int getRate() {
		return rate;
	}
	
	public String getRoleId() {
		return roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public String getServerId() {
		return serverId;
	}

	public String getServerName() {
		return serverName;
	}

	public String getSin() {
		return getRealSign();
	}

	public String getTimesTamp() {
		return timesTamp;
	}

	public String getUid() {
		return uid;
	}

	public String getUserName() {
		return userName;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setCallbackInfo(String callbackInfo) {
		this.callbackInfo = callbackInfo;
	}

	public void setCallbackURL(String callbackURL) {
		this.callbackURL = callbackURL;
	}

	public void setClientSecret(String clientSecret) {
		this.clientSecret = clientSecret;
	}

	public void setIsOnlyPay(Boolean isOnlyPay) {
		this.isOnlyPay = isOnlyPay;
	}

	public void setProducId(String producId) {
		this.producId = producId;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setTimesTamp(String timesTamp) {
		this.timesTamp = timesTamp;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
