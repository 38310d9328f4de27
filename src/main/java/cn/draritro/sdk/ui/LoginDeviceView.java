package cn.draritro.sdk.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.draritro.sdk.api.WebApiClient;
import cn.draritro.sdk.util.ResourceUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 登录设备列表
 */
public class LoginDeviceView extends BaseAccountView {

	private LinearLayout deviceLayout;
	private TextView hintView;

	public LoginDeviceView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(ResourceUtil.getResourceId(context, "layout", "kkk_login_device"), this);
		deviceLayout = (LinearLayout) findViewById(ResourceUtil.getResourceId(context, "id", "kkk_current_device"));
		hintView = (TextView) findViewById(ResourceUtil.getResourceId(context, "id", "kkk_hint_device"));
		new LoadDevicesTask().execute();
	}

	class LoadDevicesTask extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... params) {
			return WebApiClient.newHttpClient(getContext()).fetchLoginDevices();
		}

		// [{"name","time","type":"android"|"iphone"}]
		@Override
		protected void onPostExecute(String result) {
			Context context = getContext();
			deviceLayout.removeAllViews();
			try {
				JSONArray array = new JSONArray(result);
				for (int i = 0; i < array.length(); i++) {
					JSONObject device = array.getJSONObject(i);
					View item = LayoutInflater.from(context).inflate(
							ResourceUtil.getResourceId(context, "layout", "kkk_login_device_item"), null);
					String icon = "iphone".equals(device.optString("type")) ? "kkk_login_device_iphone"
							: "kkk_login_device_android";
					((ImageView) item.findViewById(ResourceUtil.getResourceId(context, "id", "kkk_drvice_icon")))
							.setImageResource(ResourceUtil.getResourceId(context, "drawable", icon));
					((TextView) item.findViewById(ResourceUtil.getResourceId(context, "id", "kkk_name")))
							.setText(device.optString("name"));
					((TextView) item.findViewById(ResourceUtil.getResourceId(context, "id", "kkk_time")))
							.setText(device.optString("time"));
					deviceLayout.addView(item);
				}
			} catch (Exception e) {
				hintView.setText(TextUtils.isEmpty(result) ? "网络异常，请稍后再试" : "暂无登录设备");
			}
		}
	}
}
