package cn.draritro.commonsdk.api;

import android.app.Activity;

import java.util.HashMap;

import org.json.JSONObject;

/** 向平台服务器提供额外数据的渠道SDK */
public interface IDataShare {

	HashMap<String, String> getDataMap(Activity activity, String key);

	JSONObject getDataJson(Activity activity, String key);
}
