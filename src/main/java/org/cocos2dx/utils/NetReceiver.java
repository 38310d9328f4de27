/*
 * Turns each connectivity broadcast into exactly one label for SystemUtils.netCallback: "mobile"
 * or "wifi" for an active network of that type that is connected or connecting, otherwise
 * "unknown", including when there is no active network or it is some other type.
 */
package org.cocos2dx.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		ConnectivityManager conManager =(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = conManager.getActiveNetworkInfo();
		if (networkInfo != null) {
			// A network that exists but is neither connected nor connecting is reported the same
			// as having none.
			if (!networkInfo.isConnectedOrConnecting()) {
				SystemUtils.netCallback("unknown");
			} else {
				int netType = networkInfo.getType();
				if (netType == ConnectivityManager.TYPE_MOBILE) {
					SystemUtils.netCallback("mobile");
				} else if (netType == ConnectivityManager.TYPE_WIFI) {
					SystemUtils.netCallback("wifi");
				}
				else {
					SystemUtils.netCallback("unknown");
				}
			}
		} else {
			SystemUtils.netCallback("unknown");			
		}
	}

}
