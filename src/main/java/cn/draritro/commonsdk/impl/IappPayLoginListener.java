/*
 * Receives the iapppay login outcome for SamsungYxSdkImpl and turns it into ImplCallback calls. A
 * success result is first checked against the owner's publicKey, and only a non-empty checked map
 * counts as a login; the user id is then stored on the owner and reported. A failure, a cancel and
 * a rejected check each report onLoginFail(-1).
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.iapppay.interfaces.callback.ILoginResultCallback;
import com.iapppay.sdk.main.IAppPayOrderUtils;

import java.util.Map;

class IappPayLoginListener implements ILoginResultCallback {

	IappPayLoginListener(SamsungYxSdkImpl k) {
		owner = k;
	}

	final SamsungYxSdkImpl owner;


	@Override
	public void onSuccess(Map<String, String> resultMap) {
		// 对登录成功返回的数据进行验签
		Map<String,String> resultMaps = IAppPayOrderUtils.checkLoginResult(resultMap, owner.publicKey);
		Logger.d("三星游戏startLogin.onSuccess");
		// Null and empty both mean the check rejected the data, so either one ends the login with
		// the same -1.
		if (resultMaps == null || resultMaps.isEmpty()) {
			// 验签失败
			owner.implCallback.onLoginFail(-1);
			return;
		} else {
			// iapppayUserid 是用户在爱贝的唯一ID
			owner.uid = resultMap.get("iapppayUserid");
			// The same id is passed as both user id and session id, and the remaining three
			// arguments are null.
			owner.implCallback.onLoginSuccess(owner.uid, owner.uid, null, null, null);
		}
	}

	@Override
	public void onFaild(String resultCode, String resultMsg) {
		Logger.d("三星游戏startLogin.onFaild  errorCode=" + resultCode + " errorMessage="+resultMsg);
		owner.implCallback.onLoginFail(-1);
	}

	@Override
	public void onCanceled() {
		Logger.d("三星游戏startLogin.onCanceled");
		owner.implCallback.onLoginFail(-1);

	}

}
