// Stand-in for the Zhangyue iReader game SDK (com.zhangyue): account sign-in. The open id and token come from
// the app id and private key given.
package com.zhangyue.iReader.account;

import android.app.Activity;

public class AccountHelper {
	private static int logins;
	private final String appId;
	private final IAccountProviderListener listener;

	public AccountHelper(Activity activity, String appId, IAccountProviderListener listener) {
		this.appId = appId;
		this.listener = listener;
	}

	public void getAccountWithDlg(Activity activity, boolean showDialog, String privateKey) {
		String openid = "zy" + Math.abs(appId.hashCode());
		listener.onResult(true, openid, Integer.toHexString((openid + privateKey + (++logins)).hashCode()));
	}
}
