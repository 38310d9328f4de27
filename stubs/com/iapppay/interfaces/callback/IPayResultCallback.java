// Stand-in for the iPay (AiBei) SDK (com.iapppay): the payment result (0 = paid).
package com.iapppay.interfaces.callback;

import java.util.Map;

public interface IPayResultCallback {
	void onPayResult(int resultCode, String signvalue, String resultInfo, Map<String, String> extra);
}
