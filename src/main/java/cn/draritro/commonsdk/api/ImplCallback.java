package cn.draritro.commonsdk.api;

import android.os.Handler;

import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.ResultInfo;

import java.util.HashMap;

import org.json.JSONObject;

/** 渠道实现把结果交给通用SDK的回调 */
public interface ImplCallback {

	void onInit(String result, HashMap<String, String> map);

	/** isChangeAccount：null，切换了账号时为 "1" */
	void onLoginSuccess(String userId, String userName, JSONObject data, String isChangeAccount, Handler handler);

	void onLoginFail(int result);

	ResultInfo getOrderId(JSONObject data, CommonSdkChargeInfo chargeInfo);

	/** 0 支付成功，-2 失败 */
	void onPayFinish(int result);

	ResultInfo getPayMethod(String key, HashMap<String, String> extra);

	JSONObject getPaySign(JSONObject data);

	void noticeOrder(JSONObject data);

	void refreshToken(HashMap<String, String> source);
}
