/*
 * Verifies a login against the platform on a worker thread and fills the shared
 * CommonBackLoginInfo singleton from the JSON reply. On success it reports through the callback,
 * then notifies the optional handler, then reports the login with any shared data JSON. On a bad
 * code or empty data it reports LOGIN_FIAL and shows the message as a toast.
 */
package cn.draritro.control.login;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.draritro.commonsdk.api.CommonInterface;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.IDataShare;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.ResultInfo;
import cn.draritro.commonsdk.util.ToastUtil;
import cn.draritro.control.entry.CommonsdkState;
import cn.draritro.control.net.PlatformApi;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

final class LoginTask implements Runnable {

	final Activity activity;
	final HashMap params;
	final CommonSdkCallBack callBack;
	final Handler handler;
	final CommonInterface commonInterface ;

	LoginTask(Activity act ,HashMap pms ,CommonSdkCallBack cb , Handler hd , CommonInterface cii){
		this.activity = act ;
		this.params = pms ;
		this.callBack = cb ;
		this.handler = hd ;
		this.commonInterface = cii ;
	}

	@Override
	public void run() {
		// Gives this worker thread its own Looper and message queue, which Android classes that
		// build a Handler on the current thread require.
		Looper.prepare();
		ResultInfo resultInfo = PlatformApi.isWapProxy(activity).verifyUserLogin(params);
		// Success needs both code 0 and non-empty data; any other case takes the failure branch.
		if (resultInfo.code == 0 && !TextUtils.isEmpty(resultInfo.data)) {
			//解析登录数据
			JSONObject userDataJson = null;
			String ext = null;
			try {
				userDataJson = new JSONObject(resultInfo.data);
				//登录数据
				CommonBackLoginInfo.getInstance().userId = userDataJson.getString("user_id");
				CommonBackLoginInfo.getInstance().guid = userDataJson.getString("guid");
				CommonBackLoginInfo.getInstance().cp_ext = userDataJson.getString("cp_ext");
				CommonBackLoginInfo.getInstance().new_sign = userDataJson.getString("new_sign");
				CommonBackLoginInfo.getInstance().timestamp= userDataJson.getString("timestamp");
				// ext is kept only when the key exists and its text is not the literal "[]". An
				// empty array therefore yields a plain 200 message with no bundle.
				if (userDataJson.has("ext") && !userDataJson.getString("ext").equals("[]")) {
					ext = userDataJson.getString("ext");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			LoginUtil.onLoginSuccess(CommonBackLoginInfo.getInstance() ,callBack);
			if (handler != null) {
				if (ext != null) {
					Message msg = new Message();
					// Handlers read what 200 as finished login and find ext, if any, under the
					// "data" bundle key.
					msg.what = 200;
					Bundle bundle = new Bundle();
					bundle.putString("data", ext);
					msg.setData(bundle);
					handler.sendMessage(msg);
				} else {
					handler.sendEmptyMessage(200);
				}
			}
            JSONObject dataJson = null;
              // Shared data is fetched only when the channel interface also implements IDataShare;
              // otherwise null is reported.
              if (commonInterface instanceof IDataShare) {
                  IDataShare dataShareInterface = (IDataShare) commonInterface;
                  dataJson = dataShareInterface.getDataJson(activity, null);
              }
			LoginReporter.reportLogin(activity, commonInterface.getChannelID(), dataJson);
		}  else {
			Log.e("commonsdk", "login err " + resultInfo.msg);
			LoginUtil.onLoginFail(activity, callBack, CommonsdkState.LOGIN_FIAL);
			ToastUtil.toastInfo(activity, resultInfo.msg);
		}
		// quit is called before loop, so loop drops pending messages and returns at once, letting
		// the thread end.
		Looper.myLooper().quit();
		Looper.loop();
	}
}
