// Stand-in for the Muzhiwan game SDK (com.muzhiwan.sdk): pay result callback (1 = paid, 0 = not paid).
package com.muzhiwan.sdk.core.callback;

import com.muzhiwan.sdk.service.MzwOrder;

public abstract class MzwPayCallback {
	public abstract void onResult(int code, MzwOrder order);
}
