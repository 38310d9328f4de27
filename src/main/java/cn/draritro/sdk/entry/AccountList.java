package cn.draritro.sdk.entry;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountList {
	private ArrayList<Account> accounts = new ArrayList<Account>();

	public ArrayList<Account> getAccounts() {
		return accounts;
	}

	public void setAccounts(ArrayList<Account> accounts) {
		this.accounts = accounts;
	}

	// 与AccountListParser对应的格式
	public String toJson() {
		JSONObject json = new JSONObject();
		JSONArray list = new JSONArray();
		try {
			for (Account account : accounts) {
				JSONObject item = new JSONObject();
				item.put("userName", account.getUserName());
				item.put("userPassword", account.getPassword());
				item.put("times", account.getTimes());
				item.put("isPhoneReg", account.isPhoneReg());
				if (account.getPhone() != null) {
					item.put("phone", account.getPhone());
				}
				list.put(item);
			}
			json.put("list", list);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}
}
