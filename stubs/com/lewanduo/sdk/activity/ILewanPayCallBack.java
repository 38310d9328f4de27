// Stand-in for the Lewan ("lewanduo") game SDK (com.lewanduo.sdk): pay result callback.
package com.lewanduo.sdk.activity;

import java.util.TreeMap;

public interface ILewanPayCallBack {
	void onCancel();

	void onPayFail(TreeMap<String, String> result);

	void onPaySuccess(TreeMap<String, String> result);

	void onSubmint(TreeMap<String, String> result);
}
