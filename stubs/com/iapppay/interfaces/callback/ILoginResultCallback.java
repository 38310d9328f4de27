// Stand-in for the iPay (AiBei) SDK (com.iapppay): the login result.
package com.iapppay.interfaces.callback;

import java.util.Map;

public interface ILoginResultCallback {
	void onSuccess(Map<String, String> result);

	void onFaild(String resultCode, String resultMsg);

	void onCanceled();
}
