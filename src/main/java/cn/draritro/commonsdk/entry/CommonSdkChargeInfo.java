package cn.draritro.commonsdk.entry;

/** 游戏发起的一次支付 */
public class CommonSdkChargeInfo {

	private int amount;  // 单位：分
	private int rate;  // 每元兑换的游戏币
	private int chargeMount;  // 游戏币数量
	private String productName;
	private String productId;
	private String des;
	private String callBackInfo;
	private String callBackInfoCP;  // 游戏自己的透传参数
	private String callbackURL;
	private String serverId;
	private String serverName;
	private String roleId;
	private String roleName;
	private String roleLevel;
	private String vipLevel;
	private String lastMoney;
	private String sociaty;
	private String orderId;
	private String orderSign;
	private String uid;
	private String msg;
	private String vivoSign;
	private boolean state;
	private boolean onlyNeedPay;  // 不登录3K账号直接支付

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public int getRate() {
		return rate;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}

	public int getChargeMount() {
		return chargeMount;
	}

	public void setChargeMount(int chargeMount) {
		this.chargeMount = chargeMount;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getDes() {
		return des;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public String getCallBackInfo() {
		return callBackInfo;
	}

	public void setCallBackInfo(String callBackInfo) {
		this.callBackInfo = callBackInfo;
	}

	public String getCallBackInfoCP() {
		return callBackInfoCP;
	}

	public void setCallBackInfoCP(String callBackInfoCP) {
		this.callBackInfoCP = callBackInfoCP;
	}

	public String getCallbackURL() {
		return callbackURL;
	}

	public void setCallbackURL(String callbackURL) {
		this.callbackURL = callbackURL;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public String getVipLevel() {
		return vipLevel;
	}

	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
	}

	public String getLastMoney() {
		return lastMoney;
	}

	public void setLastMoney(String lastMoney) {
		this.lastMoney = lastMoney;
	}

	public String getSociaty() {
		return sociaty;
	}

	public void setSociaty(String sociaty) {
		this.sociaty = sociaty;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOrderSign(String orderSign) {
		this.orderSign = orderSign;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getVivoSign() {
		return vivoSign;
	}

	public void setVivoSign(String vivoSign) {
		this.vivoSign = vivoSign;
	}

	public boolean isState() {
		return state;
	}

	public void setState(boolean state) {
		this.state = state;
	}

	public boolean isOnlyNeedPay() {
		return onlyNeedPay;
	}

}
