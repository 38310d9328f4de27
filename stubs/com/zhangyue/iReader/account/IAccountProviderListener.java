// Stand-in for the Zhangyue iReader game SDK (com.zhangyue): callback interface.
package com.zhangyue.iReader.account;

public interface IAccountProviderListener {
	void onResult(boolean isSuccess, String openid, String accessToken);
	void onError(int code);
}
