/*
 * Receives the Momo login outcome for MomoImpl. Success stores the user info and reports it
 * together with MomoImpl's handler; a null user, failure or cancel goes to loginFail, and failure
 * also shows the error message in a Toast.
 */
package cn.draritro.commonsdk.impl;

import android.widget.Toast;

import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.immomo.gamesdk.bean.MDKPersional;
import com.immomo.gamesdk.http.HttpCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class MomoLoginCallBack implements HttpCallBack<MDKPersional>{

	private final MomoImpl impl;
	MomoLoginCallBack(MomoImpl impl) {
		super();
		this.impl = impl;
	}

	public void doSucess(MDKPersional obj, String... version) {
		handleLogin(obj, version);
	};

	@Override
	public void doCancel() {
		impl.loginFail(2);
	}

	@Override
	public void doFailure(Exception error, int flag) {
		impl.loginFail(-1);
		Toast.makeText(impl.activity, error.getMessage(), Toast.LENGTH_SHORT).show();
		
	}
	
	public void handleLogin(MDKPersional obj, String... version) {
		impl.persional = obj;
		if (impl.persional != null) {
			String tempuserId = impl.persional.getUserId();

			JSONObject json = new JSONObject();

			try {
				json.put("appid", PhoneInfoUtil.getAppIdSting(impl.activity));
				// version[0] is read as the token, so the SDK must pass at least one string.
				json.put("vtoken", version[0]);
				json.put("userid", tempuserId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Passing impl.handler lets a later message 200 reach LoginHandler2, which shows the
			// floating icon.
			impl.callback.onLoginSuccess("", "", json, null, impl.handler);
		} else {
			impl.loginFail(-1);
		}
	}

}
