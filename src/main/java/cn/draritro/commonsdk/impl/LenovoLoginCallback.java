/*
 * Turns the Lenovo auto-login result into ImplCallback calls. On success, the lpsust token and a
 * realm set to the Lenovo app id are packed into JSON and passed with an empty user id. On
 * failure, the owner's notifyLoginFail reports -1.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;

import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.lenovo.lsf.gamesdk.IAuthResult;

import org.json.JSONException;
import org.json.JSONObject;

class LenovoLoginCallback
implements IAuthResult
{
	final LenovoSdkImpl owner;
	final Activity activity;
	
	LenovoLoginCallback(LenovoSdkImpl owner, Activity activity) {
		this.owner = owner;
		this.activity = activity;
	}

	public void onFinished(boolean isLogin, String lpsust)
	{
		if (isLogin)
		{
			JSONObject stateTokenJson = new JSONObject();
			try {
				stateTokenJson.put("lpsust", lpsust);
				stateTokenJson.put("realm", PhoneInfoUtil.getAppidLenovo(this.activity));
				this.owner.implCallback.onLoginSuccess("", 
						"", stateTokenJson,
						null, null);
			}
			catch (JSONException e)
			{
				// Only prints the trace, so neither success nor failure reaches implCallback in
				// this case.
				e.printStackTrace();
			}
		} else {
			this.owner.notifyLoginFail();
		}
	}
}
