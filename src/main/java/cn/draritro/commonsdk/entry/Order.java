package cn.draritro.commonsdk.entry;

import org.json.JSONException;
import org.json.JSONObject;

/** Jolo 支付订单；toJsonOrder() 为参与签名的文本 */
public class Order {

	private String gameCode;
	private String gameName;
	private String gameOrderid;
	private String notifyUrl;
	private String amount;
	private String productDes;
	private String productName;
	private String productID;
	private String session;
	private String usercode;

	public void setGameCode(String gameCode) {
		this.gameCode = gameCode;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public void setGameOrderid(String gameOrderid) {
		this.gameOrderid = gameOrderid;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setProductDes(String productDes) {
		this.productDes = productDes;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductID(String productID) {
		this.productID = productID;
	}

	public void setSession(String session) {
		this.session = session;
	}

	public void setUsercode(String usercode) {
		this.usercode = usercode;
	}

	public String toJsonOrder() {
		JSONObject json = new JSONObject();
		try {
			json.put("game_code", gameCode);
			json.put("game_name", gameName);
			json.put("game_order_id", gameOrderid);
			json.put("notify_url", notifyUrl);
			json.put("real_amount", amount);
			json.put("product_des", productDes);
			json.put("product_name", productName);
			json.put("product_id", productID);
			json.put("session", session);
			json.put("user_code", usercode);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}
}
