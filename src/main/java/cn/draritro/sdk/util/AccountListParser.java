/*
 * Turns a JSON string holding a "list" array of account objects into an AccountList. It reads
 * userName and userPassword from each item, and times, isPhoneReg and phone only when they are
 * present. Any failure is printed and swallowed, so null, empty or malformed input gives null
 * instead of an exception.
 */
package cn.draritro.sdk.util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.draritro.sdk.entry.Account;
import cn.draritro.sdk.entry.AccountList;

public class AccountListParser {
    public static AccountList parseAccountList(String listJson) {
        AccountList aList = null;
        try {
            if (listJson.length() > 0) {
                JSONObject jsonObject = new JSONObject(listJson);
                JSONArray listArray = jsonObject.getJSONArray("list");
                // The list object is created before the items are read. If an item lacks userName
                // or userPassword, the exception comes after this point, and this object is
                // returned without its accounts set.
                aList = new AccountList();
                ArrayList<Account> accounts = new ArrayList<Account>();
                for (int i = 0; i < listArray.length(); i++) {
                    JSONObject temp = listArray.getJSONObject(i);
                    String name = temp.getString("userName");
                    String password = temp.getString("userPassword");
                    Account account = new Account(name, password);
                    if (temp.has("times")) {
                        account.setTimes(temp.getLong("times"));
                    }
                    if (temp.has("isPhoneReg")) {
                        account.setPhoneReg(temp.getBoolean("isPhoneReg"));
                    }
                    if (temp.has("phone")) {
                        account.setPhone(temp.getString("phone"));
                    }
                    accounts.add(account);
                }
                aList.setAccounts(accounts);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return aList;
    }
}
