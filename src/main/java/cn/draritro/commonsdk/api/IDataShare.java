package cn.draritro.commonsdk.api;

import android.app.Activity;

import java.util.HashMap;

import org.json.JSONObject;

/** Channel SDKs that hand extra data to the platform server. */
public interface IDataShare {

	HashMap<String, String> getDataMap(Activity activity, String key);

	JSONObject getDataJson(Activity activity, String key);
}
