// Stand-in for Tencent's Unipay payment plugin (com.tencent.unipay.plugsdk.UnipayPlugAPI): buying game coins answers
// UnipayNeedLogin without an openid and token, else "not paid" (resultCode 2, cancelled) unless a test switched
// standin.Billing.paying on, then resultCode 0 with the coins asked for.
package com.tencent.unipay.plugsdk;

import android.app.Activity;
import android.os.RemoteException;
import android.text.TextUtils;

public class UnipayPlugAPI {
	private IUnipayServiceCallBack.Stub callBack;

	public UnipayPlugAPI(Activity activity) {
	}

	public void setNumVisible(boolean visible) {
	}

	public void setCallBack(IUnipayServiceCallBack.Stub callBack) {
		this.callBack = callBack;
	}

	public void bindUnipayService() {
	}

	public void unbindUnipayService() {
	}

	public void setOfferId(String offerId) {
	}

	public void setEnv(String env) {
	}

	public void setLogEnable(boolean enable) {
	}

	public void SaveGameCoinsWithNum(String openid, String payToken, String sessionId, String sessionType,
			String zoneId, String pf, String pfKey, String acctType, String saveValue, boolean canChange,
			byte[] resData) throws RemoteException {
		save(openid, payToken, Integer.parseInt(saveValue));
	}

	public void SaveGameCoinsWithoutNum(String openid, String payToken, String sessionId, String sessionType,
			String zoneId, String pf, String pfKey, String acctType, byte[] resData) throws RemoteException {
		save(openid, payToken, 0);
	}

	private void save(String openid, String payToken, int saveNum) throws RemoteException {
		if (TextUtils.isEmpty(openid) || TextUtils.isEmpty(payToken)) {
			callBack.UnipayNeedLogin();
		} else if (standin.Billing.paying) {
			callBack.UnipayCallBack(0, 0, 0, 0, saveNum, "支付成功", "");
		} else {
			callBack.UnipayCallBack(2, 0, -1, 0, 0, "用户取消", "");
		}
	}
}
