package cn.draritro.commonsdk.api;

import android.os.Handler;

import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.ResultInfo;

import java.util.HashMap;

import org.json.JSONObject;

/** How a channel adapter hands its results to the common SDK. */
public interface ImplCallback {

	void onInit(String result, HashMap<String, String> map);

	/** isChangeAccount: null, or "1" when the user switched account */
	void onLoginSuccess(String userId, String userName, JSONObject data, String isChangeAccount, Handler handler);

	void onLoginFail(int result);

	ResultInfo getOrderId(JSONObject data, CommonSdkChargeInfo chargeInfo);

	/** 0 paid, -2 failed */
	void onPayFinish(int result);

	ResultInfo getPayMethod(String key, HashMap<String, String> extra);

	JSONObject getPaySign(JSONObject data);

	void noticeOrder(JSONObject data);

	void refreshToken(HashMap<String, String> source);
}
